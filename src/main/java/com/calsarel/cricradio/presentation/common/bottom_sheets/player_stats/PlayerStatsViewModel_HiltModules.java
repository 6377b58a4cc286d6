/*
 * Links PlayerStatsViewModel into Hilt's view model lookup. BindsModule maps the instance under a
 * string key, and KeyModule adds the same string to the key set, so the two literals must stay
 * identical.
 */
package com.calsarel.cricradio.presentation.common.bottom_sheets.player_stats;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Registers PlayerStatsViewModel under its class name in the view model key set and map.
 */
public final class PlayerStatsViewModel_HiltModules {
  /**
   * The constructor is private because the outer class only groups the nested modules.
   */
  private PlayerStatsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key must equal the string from KeyModule.provide(). Renaming or moving the class
     * requires changing both literals together.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.calsarel.cricradio.presentation.common.bottom_sheets.player_stats.PlayerStatsViewModel")
    public abstract ViewModel binds(PlayerStatsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.calsarel.cricradio.presentation.common.bottom_sheets.player_stats.PlayerStatsViewModel";
    }
  }
}
