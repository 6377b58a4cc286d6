/*
 * Registers DynamicPageViewModel with Hilt's view model lookup through two nested Dagger modules.
 * One binds the class into a map of ViewModel keyed by its fully qualified name. The other
 * contributes that same name to a key set.
 */
package com.calsarel.cricradio.presentation.dynamic_pages;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DynamicPageViewModel_HiltModules {
  /**
   * Never instantiated; the outer class only groups the nested modules.
   */
  private DynamicPageViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key must stay identical to the string KeyModule.provide returns, since both
     * identify the same view model.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.calsarel.cricradio.presentation.dynamic_pages.DynamicPageViewModel")
    public abstract ViewModel binds(DynamicPageViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
          return "com.calsarel.cricradio.presentation.dynamic_pages.DynamicPageViewModel";
    }
  }
}
