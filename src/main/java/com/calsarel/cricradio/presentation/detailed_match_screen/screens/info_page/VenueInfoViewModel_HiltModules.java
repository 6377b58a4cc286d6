/*
 * Registers VenueInfoViewModel for Hilt's ViewModel lookup. KeyModule adds the class name to the
 * key set, and BindsModule enters the view model into the map with the same name as its key.
 */
package com.calsarel.cricradio.presentation.detailed_match_screen.screens.info_page;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class VenueInfoViewModel_HiltModules {
  /**
   * Private constructor, since this class only wraps the nested modules.
   */
  private VenueInfoViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must stay identical to the StringKey in BindsModule and to the fully qualified class name,
      // because the set and the map are joined by this string.
      return "com.calsarel.cricradio.presentation.detailed_match_screen.screens.info_page.VenueInfoViewModel";
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Maps the injected VenueInfoViewModel to a ViewModel entry without writing any construction
     * code.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.calsarel.cricradio.presentation.detailed_match_screen.screens.info_page.VenueInfoViewModel")
    public abstract ViewModel binds(VenueInfoViewModel vm);
  }
}
