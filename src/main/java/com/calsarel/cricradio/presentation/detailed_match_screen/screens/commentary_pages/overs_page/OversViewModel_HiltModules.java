/*
 * Registers OversViewModel with Hilt's ViewModel lookup: BindsModule maps the key string to the
 * ViewModel instance, and KeyModule contributes the same key to the key set.
 */
package com.calsarel.cricradio.presentation.detailed_match_screen.screens.commentary_pages.overs_page;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class OversViewModel_HiltModules {
  private OversViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key is the fully qualified class name and must stay identical to the string in
     * KeyModule.provide() below.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.calsarel.cricradio.presentation.detailed_match_screen.screens.commentary_pages.overs_page.OversViewModel")
    public abstract ViewModel binds(OversViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Same string as the map key in BindsModule.
      return "com.calsarel.cricradio.presentation.detailed_match_screen.screens.commentary_pages.overs_page.OversViewModel";
    }
  }
}
