/*
 * Links OddsTimestampViewModel into Hilt's view model lookup. BindsModule maps the instance under
 * a string key, and KeyModule adds the same string to the key set, so the two literals must always
 * agree.
 */
package com.calsarel.cricradio.presentation.common.bottom_sheets.historical_odds;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Registers OddsTimestampViewModel under its class name in the view model key set and map.
 */
public final class OddsTimestampViewModel_HiltModules {
  /**
   * The constructor is private because the outer class only groups the nested modules.
   */
  private OddsTimestampViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key must match KeyModule.provide() character for character. Renaming or moving the
     * class means updating both literals together.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.calsarel.cricradio.presentation.common.bottom_sheets.historical_odds.OddsTimestampViewModel")
    public abstract ViewModel binds(OddsTimestampViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.calsarel.cricradio.presentation.common.bottom_sheets.historical_odds.OddsTimestampViewModel";
    }
  }
}
