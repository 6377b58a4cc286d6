/*
 * Registers HomeViewModel with Hilt's ViewModel map through two Dagger modules. KeyModule adds the
 * class's fully qualified name to the key set. BindsModule puts HomeViewModel into the map as a
 * ViewModel under that same string key. The two strings must match exactly, or a lookup by the
 * listed key finds no binding.
 */
package com.calsarel.cricradio.presentation.home_screen;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class HomeViewModel_HiltModules {
  private HomeViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.calsarel.cricradio.presentation.home_screen.HomeViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.calsarel.cricradio.presentation.home_screen.HomeViewModel")
    public abstract ViewModel binds(HomeViewModel vm);
  }
}
