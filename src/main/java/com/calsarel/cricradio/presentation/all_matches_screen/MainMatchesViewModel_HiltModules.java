/*
 * Ties MainMatchesViewModel into Hilt's ViewModel injection: BindsModule puts the injected
 * instance into a map keyed by its full class name, and KeyModule contributes that name to a set
 * of keys.
 */
package com.calsarel.cricradio.presentation.all_matches_screen;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MainMatchesViewModel_HiltModules {
  private MainMatchesViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.calsarel.cricradio.presentation.all_matches_screen.MainMatchesViewModel")
    public abstract ViewModel binds(MainMatchesViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.calsarel.cricradio.presentation.all_matches_screen.MainMatchesViewModel";
    }
  }
}
