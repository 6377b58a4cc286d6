/*
 * Registers PagerViewModel with Hilt through two Dagger modules: one binds the class into a map of
 * ViewModel keyed by its fully qualified name, and the other adds the same name to a key set.
 */
package com.calsarel.cricradio.presentation.common.pager_viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PagerViewModel_HiltModules {
  private PagerViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The string key equals the value KeyModule.provide adds to the key set, so both modules name
     * the view model the same way.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.calsarel.cricradio.presentation.common.pager_viewmodel.PagerViewModel")
    public abstract ViewModel binds(PagerViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.calsarel.cricradio.presentation.common.pager_viewmodel.PagerViewModel";
    }
  }
}
