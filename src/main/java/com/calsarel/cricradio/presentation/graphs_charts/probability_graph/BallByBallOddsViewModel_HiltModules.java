/*
 * Registers BallByBallOddsViewModel with Hilt through a pair of Dagger modules. BindsModule maps
 * the fully qualified class name to the view model in a ViewModel map. KeyModule puts the same
 * name into a key set. The map entry and the set entry line up only if both literals stay equal.
 */
package com.calsarel.cricradio.presentation.graphs_charts.probability_graph;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class BallByBallOddsViewModel_HiltModules {
  private BallByBallOddsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key is the view model's full package-qualified name.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.calsarel.cricradio.presentation.graphs_charts.probability_graph.BallByBallOddsViewModel")
    public abstract ViewModel binds(BallByBallOddsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.calsarel.cricradio.presentation.graphs_charts.probability_graph.BallByBallOddsViewModel";
    }
  }
}
