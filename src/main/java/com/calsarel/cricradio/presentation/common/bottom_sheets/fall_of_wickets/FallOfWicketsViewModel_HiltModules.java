/*
 * Links FallOfWicketsViewModel into Hilt's view model lookup. BindsModule maps the instance under
 * a string key, and KeyModule contributes the same string to the key set, so the two literals must
 * always match.
 */
package com.calsarel.cricradio.presentation.common.bottom_sheets.fall_of_wickets;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Registers FallOfWicketsViewModel under its class name in the view model key set and map.
 */
public final class FallOfWicketsViewModel_HiltModules {
  /**
   * The constructor is private because the outer class only groups the nested modules.
   */
  private FallOfWicketsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key must equal the string returned by KeyModule.provide(). If the class is renamed or
     * moved, update both literals together.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.calsarel.cricradio.presentation.common.bottom_sheets.fall_of_wickets.FallOfWicketsViewModel")
    public abstract ViewModel binds(FallOfWicketsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.calsarel.cricradio.presentation.common.bottom_sheets.fall_of_wickets.FallOfWicketsViewModel";
    }
  }
}
