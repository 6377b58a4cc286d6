/*
 * Registers ProbAlertsViewModel with Hilt through two Dagger modules. One binds the class into the
 * ViewModel map under its full class name, and the other adds that name to the key set.
 */
package com.calsarel.cricradio.presentation.common.bottom_sheets.prob_alert;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ProbAlertsViewModel_HiltModules {
  private ProbAlertsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key string and the one returned by KeyModule.provide must stay identical for the map
     * entry and key set to line up.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.calsarel.cricradio.presentation.common.bottom_sheets.prob_alert.ProbAlertsViewModel")
    public abstract ViewModel binds(ProbAlertsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.calsarel.cricradio.presentation.common.bottom_sheets.prob_alert.ProbAlertsViewModel";
    }
  }
}
