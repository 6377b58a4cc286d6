/*
 * Registers BattingRecordsViewModel with Hilt's view model lookup through two modules that must
 * use the same string key, the view model's fully qualified class name. The outer class only
 * groups them, and its private constructor prevents instantiation.
 */
package com.calsarel.cricradio.presentation.more_page.more_screens.series.pages;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class BattingRecordsViewModel_HiltModules {
  private BattingRecordsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key must equal both the class's getName() value and the string KeyModule adds to the
     * key set, or lookup by class name misses this binding.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.calsarel.cricradio.presentation.more_page.more_screens.series.pages.BattingRecordsViewModel")
    public abstract ViewModel binds(BattingRecordsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.calsarel.cricradio.presentation.more_page.more_screens.series.pages.BattingRecordsViewModel";
    }
  }
}
