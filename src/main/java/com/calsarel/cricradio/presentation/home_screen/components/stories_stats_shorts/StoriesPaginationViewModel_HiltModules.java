/*
 * Makes StoriesPaginationViewModel reachable through Hilt's ViewModel map. KeyModule adds the
 * class's full name to the key set, and BindsModule binds the injected view model as a ViewModel
 * under that identical name.
 */
package com.calsarel.cricradio.presentation.home_screen.components.stories_stats_shorts;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class StoriesPaginationViewModel_HiltModules {
  private StoriesPaginationViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // This must stay identical to the StringKey on binds, because the key set entry is what
      // allows the map entry with that key to be found.
      return "com.calsarel.cricradio.presentation.home_screen.components.stories_stats_shorts.StoriesPaginationViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.calsarel.cricradio.presentation.home_screen.components.stories_stats_shorts.StoriesPaginationViewModel")
    public abstract ViewModel binds(StoriesPaginationViewModel vm);
  }
}
