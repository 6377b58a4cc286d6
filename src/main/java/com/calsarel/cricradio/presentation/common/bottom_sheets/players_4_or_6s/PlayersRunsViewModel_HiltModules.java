/*
 * Registers PlayersRunsViewModel with Hilt through two Dagger modules. BindsModule puts the class
 * into a ViewModel map keyed by its full class name, and KeyModule adds that same name to a key
 * set.
 */
package com.calsarel.cricradio.presentation.common.bottom_sheets.players_4_or_6s;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PlayersRunsViewModel_HiltModules {
  private PlayersRunsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key string has to match the one KeyModule.provide returns, or the map entry and the key
     * set would disagree.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.calsarel.cricradio.presentation.common.bottom_sheets.players_4_or_6s.PlayersRunsViewModel")
    public abstract ViewModel binds(PlayersRunsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.calsarel.cricradio.presentation.common.bottom_sheets.players_4_or_6s.PlayersRunsViewModel";
    }
  }
}
