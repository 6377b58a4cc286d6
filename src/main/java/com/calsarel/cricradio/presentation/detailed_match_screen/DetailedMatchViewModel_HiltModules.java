/*
 * Two Dagger modules register DetailedMatchViewModel with Hilt. BindsModule contributes it to the
 * ViewModel map keyed by its full class name, and KeyModule adds the same name to the key set.
 */
package com.calsarel.cricradio.presentation.detailed_match_screen;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DetailedMatchViewModel_HiltModules {
  private DetailedMatchViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.calsarel.cricradio.presentation.detailed_match_screen.DetailedMatchViewModel")
    public abstract ViewModel binds(DetailedMatchViewModel vm);
  }

  /**
   * Because provide is static and the constructor is private, Dagger calls provide without needing
   * an instance of this module.
   */
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.calsarel.cricradio.presentation.detailed_match_screen.DetailedMatchViewModel";
    }
  }
}
