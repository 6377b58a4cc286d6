/*
 * Makes HighlightsViewModel reachable through Hilt's ViewModel lookup. KeyModule contributes its
 * class name to the key set, and BindsModule maps that same name to the view model instance.
 */
package com.calsarel.cricradio.presentation.detailed_match_screen.screens.highlights_page;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class HighlightsViewModel_HiltModules {
  /**
   * Private so this container of nested modules is never instantiated.
   */
  private HighlightsViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Has to stay identical to the StringKey below and to the class's fully qualified name,
      // since the set entry and the map entry are matched by this text.
      return "com.calsarel.cricradio.presentation.detailed_match_screen.screens.highlights_page.HighlightsViewModel";
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the injected HighlightsViewModel as a ViewModel value, without any construction code
     * of its own.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.calsarel.cricradio.presentation.detailed_match_screen.screens.highlights_page.HighlightsViewModel")
    public abstract ViewModel binds(HighlightsViewModel vm);
  }
}
