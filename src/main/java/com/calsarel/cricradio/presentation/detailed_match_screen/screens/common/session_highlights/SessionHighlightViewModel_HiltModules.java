/*
 * Registers SessionHighlightViewModel with Hilt's ViewModel lookup through two modules. KeyModule
 * adds the class name to a key set, and BindsModule puts the view model into a ViewModel map under
 * that same name.
 */
package com.calsarel.cricradio.presentation.detailed_match_screen.screens.common.session_highlights;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SessionHighlightViewModel_HiltModules {
  /**
   * The outer class only groups the two nested modules, so its private constructor blocks
   * instantiation.
   */
  private SessionHighlightViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must equal the StringKey in BindsModule and the view model's fully qualified class name
      // exactly, because Hilt pairs the key set and the map entries by this string.
      return "com.calsarel.cricradio.presentation.detailed_match_screen.screens.common.session_highlights.SessionHighlightViewModel";
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.calsarel.cricradio.presentation.detailed_match_screen.screens.common.session_highlights.SessionHighlightViewModel")
    public abstract ViewModel binds(SessionHighlightViewModel vm);
  }
}
