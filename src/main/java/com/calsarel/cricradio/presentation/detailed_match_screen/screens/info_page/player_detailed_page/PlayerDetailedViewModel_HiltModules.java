/*
 * Registers PlayerDetailedViewModel with Hilt's view model lookup in two parts. BindsModule puts
 * the view model into a ViewModel map under its fully qualified class name, and KeyModule adds
 * that same name to a key set. The two string literals must stay identical, since the key set
 * entry is matched against the map key.
 */
package com.calsarel.cricradio.presentation.detailed_match_screen.screens.info_page.player_detailed_page;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PlayerDetailedViewModel_HiltModules {
  /**
   * The private constructor keeps the outer holder from being instantiated; only its nested
   * modules are used.
   */
  private PlayerDetailedViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The abstract method has no body: it only exposes the concrete view model as a ViewModel map
     * entry.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.calsarel.cricradio.presentation.detailed_match_screen.screens.info_page.player_detailed_page.PlayerDetailedViewModel")
    public abstract ViewModel binds(PlayerDetailedViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.calsarel.cricradio.presentation.detailed_match_screen.screens.info_page.player_detailed_page.PlayerDetailedViewModel";
    }
  }
}
