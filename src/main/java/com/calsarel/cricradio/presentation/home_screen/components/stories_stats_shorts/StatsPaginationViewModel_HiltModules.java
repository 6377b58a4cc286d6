/*
 * Ties StatsPaginationViewModel into Hilt's ViewModel lookup. KeyModule contributes the class name
 * to the key set, and BindsModule binds the view model as a ViewModel in the map under that same
 * name.
 */
package com.calsarel.cricradio.presentation.home_screen.components.stories_stats_shorts;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class StatsPaginationViewModel_HiltModules {
  private StatsPaginationViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // This must equal the StringKey on binds below, character for character, because the key set
      // and the map are matched by this string.
      return "com.calsarel.cricradio.presentation.home_screen.components.stories_stats_shorts.StatsPaginationViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.calsarel.cricradio.presentation.home_screen.components.stories_stats_shorts.StatsPaginationViewModel")
    public abstract ViewModel binds(StatsPaginationViewModel vm);
  }
}
