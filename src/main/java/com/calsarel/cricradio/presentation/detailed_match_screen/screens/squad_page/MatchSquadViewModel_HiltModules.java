/*
 * Registers MatchSquadViewModel for Hilt's view model lookup. BindsModule maps it as a ViewModel
 * under its fully qualified class name, and KeyModule places the same name in the key set. The two
 * literals must stay identical for the lookup to resolve.
 */
package com.calsarel.cricradio.presentation.detailed_match_screen.screens.squad_page;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MatchSquadViewModel_HiltModules {
  /**
   * The private constructor stops the outer holder from being instantiated; only its nested
   * modules are used.
   */
  private MatchSquadViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.calsarel.cricradio.presentation.detailed_match_screen.screens.squad_page.MatchSquadViewModel")
    public abstract ViewModel binds(MatchSquadViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.calsarel.cricradio.presentation.detailed_match_screen.screens.squad_page.MatchSquadViewModel";
    }
  }
}
