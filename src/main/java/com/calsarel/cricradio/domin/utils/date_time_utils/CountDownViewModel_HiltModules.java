/*
 * Registers CountDownViewModel with Hilt's ViewModel lookup through two Dagger modules: one binds
 * the instance into a string-keyed map, and the other adds the same string to a key set.
 */
package com.calsarel.cricradio.domin.utils.date_time_utils;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CountDownViewModel_HiltModules {
  private CountDownViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key is the same class-name string that KeyModule adds to the key set.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.calsarel.cricradio.domin.utils.date_time_utils.CountDownViewModel")
    public abstract ViewModel binds(CountDownViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.calsarel.cricradio.domin.utils.date_time_utils.CountDownViewModel";
    }
  }
}
