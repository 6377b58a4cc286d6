/*
 * Registers ProbabilityViewModel with Hilt's ViewModel lookup: BindsModule binds the ViewModel
 * into a map keyed by its class name, and KeyModule adds that same name to the key set.
 */
package com.calsarel.cricradio.presentation.detailed_match_screen.screens.commentary_pages.probability_page;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ProbabilityViewModel_HiltModules {
  private ProbabilityViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key and the string in KeyModule.provide() must be identical, so renaming or moving the
     * class means updating both.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.calsarel.cricradio.presentation.detailed_match_screen.screens.commentary_pages.probability_page.ProbabilityViewModel")
    public abstract ViewModel binds(ProbabilityViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // A constant, so the key set always receives the same entry.
      return "com.calsarel.cricradio.presentation.detailed_match_screen.screens.commentary_pages.probability_page.ProbabilityViewModel";
    }
  }
}
