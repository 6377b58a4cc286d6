/*
 * Registers MiniScorecardViewModel with Hilt through two Dagger modules. BindsModule maps the
 * ViewModel under its fully qualified name, and KeyModule puts that name in the key set.
 */
package com.calsarel.cricradio.presentation.detailed_match_screen.mini_scorecard;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MiniScorecardViewModel_HiltModules {
  private MiniScorecardViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.calsarel.cricradio.presentation.detailed_match_screen.mini_scorecard.MiniScorecardViewModel")
    public abstract ViewModel binds(MiniScorecardViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.calsarel.cricradio.presentation.detailed_match_screen.mini_scorecard.MiniScorecardViewModel";
    }
  }
}
