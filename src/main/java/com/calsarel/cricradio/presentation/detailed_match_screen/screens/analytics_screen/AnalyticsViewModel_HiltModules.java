/*
 * Registers AnalyticsViewModel with Hilt's ViewModel lookup in two parts: BindsModule puts the
 * instance into a string-keyed ViewModel map, and KeyModule adds the same key to the key set.
 */
package com.calsarel.cricradio.presentation.detailed_match_screen.screens.analytics_screen;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AnalyticsViewModel_HiltModules {
  private AnalyticsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The key is the ViewModel's fully qualified class name and repeats the string returned by
     * KeyModule.provide(), so changing one without the other makes them name different entries.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.calsarel.cricradio.presentation.detailed_match_screen.screens.analytics_screen.AnalyticsViewModel")
    public abstract ViewModel binds(AnalyticsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.calsarel.cricradio.presentation.detailed_match_screen.screens.analytics_screen.AnalyticsViewModel";
    }
  }
}
