/*
 * Makes DetailedMatchLeanViewModel available to Hilt: BindsModule places it in the ViewModel map
 * under its fully qualified class name, and KeyModule contributes that same name to the key set.
 */
package com.calsarel.cricradio.presentation.detailed_match_screen;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DetailedMatchLeanViewModel_HiltModules {
  private DetailedMatchLeanViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.calsarel.cricradio.presentation.detailed_match_screen.DetailedMatchLeanViewModel")
    public abstract ViewModel binds(DetailedMatchLeanViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.calsarel.cricradio.presentation.detailed_match_screen.DetailedMatchLeanViewModel";
    }
  }
}
