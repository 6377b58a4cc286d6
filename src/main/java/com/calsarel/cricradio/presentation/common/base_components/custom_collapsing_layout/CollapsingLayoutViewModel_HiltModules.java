/*
 * Links CollapsingLayoutViewModel into Hilt's view model lookup through two modules. BindsModule
 * puts the instance into a map under a string key, and KeyModule adds that same string to a key
 * set, so both strings must stay identical.
 */
package com.calsarel.cricradio.presentation.common.base_components.custom_collapsing_layout;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Registers CollapsingLayoutViewModel under its class name in the view model key set and map.
 */
public final class CollapsingLayoutViewModel_HiltModules {
  /**
   * The constructor is private because the outer class only holds the two nested modules and is
   * never instantiated.
   */
  private CollapsingLayoutViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.calsarel.cricradio.presentation.common.base_components.custom_collapsing_layout.CollapsingLayoutViewModel")
    public abstract ViewModel binds(CollapsingLayoutViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.calsarel.cricradio.presentation.common.base_components.custom_collapsing_layout.CollapsingLayoutViewModel";
    }
  }
}
