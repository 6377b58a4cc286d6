/*
 * Wires GlobalSearchViewModel into Hilt's string-keyed ViewModel map. BindsModule contributes the
 * instance under its class name, and KeyModule contributes that same name to the key set. Renaming
 * the class means both string literals here must change together.
 */
package com.calsarel.cricradio.presentation.global_search;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class GlobalSearchViewModel_HiltModules {
  /**
   * The private constructor keeps this class as a container for the modules only.
   */
  private GlobalSearchViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.calsarel.cricradio.presentation.global_search.GlobalSearchViewModel")
    public abstract ViewModel binds(GlobalSearchViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.calsarel.cricradio.presentation.global_search.GlobalSearchViewModel";
    }
  }
}
