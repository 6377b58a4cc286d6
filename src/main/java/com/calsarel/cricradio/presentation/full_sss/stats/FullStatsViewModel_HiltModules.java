/*
 * Hooks FullStatsViewModel into Hilt's view model lookup. One module binds the class into a
 * ViewModel map keyed by its fully qualified name, and the other contributes that name to the key
 * set.
 */
package com.calsarel.cricradio.presentation.full_sss.stats;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class FullStatsViewModel_HiltModules {
  /**
   * Private so the class serves only as a holder for the nested modules.
   */
  private FullStatsViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Keep this key in step with the string from KeyModule.provide; both identify
     * FullStatsViewModel.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.calsarel.cricradio.presentation.full_sss.stats.FullStatsViewModel")
    public abstract ViewModel binds(FullStatsViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
          return "com.calsarel.cricradio.presentation.full_sss.stats.FullStatsViewModel";
    }
  }
}
