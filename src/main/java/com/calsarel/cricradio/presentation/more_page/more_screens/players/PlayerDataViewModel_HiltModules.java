/*
 * Registers PlayerDataViewModel in Hilt's ViewModel map. KeyModule places the class's full name in
 * the key set, and BindsModule binds the injected view model as a ViewModel keyed by that same
 * name.
 */
package com.calsarel.cricradio.presentation.more_page.more_screens.players;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PlayerDataViewModel_HiltModules {
  private PlayerDataViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // This must equal the StringKey on binds below exactly. If it differs, the key set names a
      // class for which the map holds no entry.
      return "com.calsarel.cricradio.presentation.more_page.more_screens.players.PlayerDataViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.calsarel.cricradio.presentation.more_page.more_screens.players.PlayerDataViewModel")
    public abstract ViewModel binds(PlayerDataViewModel vm);
  }
}
