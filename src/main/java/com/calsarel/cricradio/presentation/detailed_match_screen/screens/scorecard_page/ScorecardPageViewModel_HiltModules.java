/*
 * Registers ScorecardPageViewModel for Hilt's view model lookup. BindsModule places it in a
 * ViewModel map under its fully qualified class name, and KeyModule adds the same name to the key
 * set. Renaming or moving the class means both literals must change together.
 */
package com.calsarel.cricradio.presentation.detailed_match_screen.screens.scorecard_page;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ScorecardPageViewModel_HiltModules {
  private ScorecardPageViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.calsarel.cricradio.presentation.detailed_match_screen.screens.scorecard_page.ScorecardPageViewModel")
    public abstract ViewModel binds(ScorecardPageViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must equal the StringKey on BindsModule.binds so that this key finds its map entry.
      return "com.calsarel.cricradio.presentation.detailed_match_screen.screens.scorecard_page.ScorecardPageViewModel";
    }
  }
}
