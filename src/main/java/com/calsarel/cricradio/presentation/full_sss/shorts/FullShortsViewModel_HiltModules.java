/*
 * Registers FullShortsViewModel with Hilt. The view model is bound into a ViewModel map under its
 * fully qualified class name, and that same name is added to the key set.
 */
package com.calsarel.cricradio.presentation.full_sss.shorts;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class FullShortsViewModel_HiltModules {
  /**
   * Not meant to be instantiated; serves only as a container for the modules.
   */
  private FullShortsViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The key below must match KeyModule.provide's return value exactly, as both refer to the same
     * view model.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.calsarel.cricradio.presentation.full_sss.shorts.FullShortsViewModel")
    public abstract ViewModel binds(FullShortsViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
          return "com.calsarel.cricradio.presentation.full_sss.shorts.FullShortsViewModel";
    }
  }
}
