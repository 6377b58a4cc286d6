/*
 * Links AllMatchesListViewModel to Hilt's ViewModel map. KeyModule contributes the class name as a
 * string to the key set, and BindsModule binds the view model as a ViewModel under the same
 * string.
 */
package com.calsarel.cricradio.presentation.live_league_matches;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AllMatchesListViewModel_HiltModules {
  private AllMatchesListViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // This must match the StringKey on binds exactly, because that string is how the entry in
      // the set pairs with its entry in the map.
      return "com.calsarel.cricradio.presentation.live_league_matches.AllMatchesListViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.calsarel.cricradio.presentation.live_league_matches.AllMatchesListViewModel")
    public abstract ViewModel binds(AllMatchesListViewModel vm);
  }
}
