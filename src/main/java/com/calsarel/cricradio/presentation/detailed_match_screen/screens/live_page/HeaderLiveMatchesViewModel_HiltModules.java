/*
 * Registers HeaderLiveMatchesViewModel for Hilt's view model lookup. BindsModule adds it to a
 * ViewModel map keyed by its fully qualified class name, and KeyModule contributes that same name
 * to the key set. Both literals must match exactly, or the key would not resolve to the binding.
 */
package com.calsarel.cricradio.presentation.detailed_match_screen.screens.live_page;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class HeaderLiveMatchesViewModel_HiltModules {
  private HeaderLiveMatchesViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The abstract method has no body and only maps the concrete view model to the ViewModel type
     * inside the map.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.calsarel.cricradio.presentation.detailed_match_screen.screens.live_page.HeaderLiveMatchesViewModel")
    public abstract ViewModel binds(HeaderLiveMatchesViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.calsarel.cricradio.presentation.detailed_match_screen.screens.live_page.HeaderLiveMatchesViewModel";
    }
  }
}
