/*
 * Registers SeriesViewModel with Hilt's view model lookup. KeyModule adds the class name to the
 * key set, and BindsModule maps the same name to the view model in the map. The outer class exists
 * only to group the two modules.
 */
package com.calsarel.cricradio.presentation.more_page.more_screens.series;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SeriesViewModel_HiltModules {
  private SeriesViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    @SuppressWarnings("rawtypes")
    public static String provide() {
      // Keep this string in step with the StringKey on binds(), because the key set entry and the
      // map entry are matched by this text.
      return "com.calsarel.cricradio.presentation.more_page.more_screens.series.SeriesViewModel";
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.calsarel.cricradio.presentation.more_page.more_screens.series.SeriesViewModel")
    @SuppressWarnings("rawtypes")
    public abstract ViewModel binds(SeriesViewModel vm);
  }
}
