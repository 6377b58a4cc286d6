/*
 * Adds RunsChartViewModel to Hilt's view-model lookup. BindsModule binds the view model into a
 * ViewModel map under its fully qualified class name. KeyModule places the same name in a key set,
 * so the two strings have to stay in sync.
 */
package com.calsarel.cricradio.presentation.graphs_charts.runs_chart;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class RunsChartViewModel_HiltModules {
  private RunsChartViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.calsarel.cricradio.presentation.graphs_charts.runs_chart.RunsChartViewModel")
    public abstract ViewModel binds(RunsChartViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.calsarel.cricradio.presentation.graphs_charts.runs_chart.RunsChartViewModel";
    }
  }
}
