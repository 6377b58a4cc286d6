/*
 * Declares Hilt's two registrations for BottomNavViewModel: BindsModule places the injected
 * instance into the ViewModel map under its fully qualified name, and KeyModule adds that same
 * name to the key set.
 */
package com.calsarel.cricradio.presentation.common.base_components.custom_bottom_navigation_bar;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class BottomNavViewModel_HiltModules {
  private BottomNavViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.calsarel.cricradio.presentation.common.base_components.custom_bottom_navigation_bar.BottomNavViewModel")
    public abstract ViewModel binds(BottomNavViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.calsarel.cricradio.presentation.common.base_components.custom_bottom_navigation_bar.BottomNavViewModel";
    }
  }
}
