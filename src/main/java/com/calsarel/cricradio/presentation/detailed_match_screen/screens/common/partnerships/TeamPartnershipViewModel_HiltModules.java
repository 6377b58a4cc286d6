/*
 * Registers TeamPartnershipViewModel with Hilt's ViewModel lookup: BindsModule puts the instance
 * into a map keyed by its fully qualified class name, and KeyModule contributes that same name to
 * the key set.
 */
package com.calsarel.cricradio.presentation.detailed_match_screen.screens.common.partnerships;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TeamPartnershipViewModel_HiltModules {
  private TeamPartnershipViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The key must equal the string in KeyModule.provide(); a mismatch leaves the map and the key
     * set naming different classes.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.calsarel.cricradio.presentation.detailed_match_screen.screens.common.partnerships.TeamPartnershipViewModel")
    public abstract ViewModel binds(TeamPartnershipViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.calsarel.cricradio.presentation.detailed_match_screen.screens.common.partnerships.TeamPartnershipViewModel";
    }
  }
}
