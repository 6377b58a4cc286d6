/*
 * Registers AdConfigViewModel with Hilt's ViewModel lookup: BindsModule maps its fully qualified
 * class name to the instance, and KeyModule adds that same name to the key set.
 */
package com.calsarel.cricradio.presentation.ads;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AdConfigViewModel_HiltModules {
  private AdConfigViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Abstract, so Dagger supplies the binding and places the injected AdConfigViewModel into the
     * ViewModel map under this key.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.calsarel.cricradio.presentation.ads.AdConfigViewModel")
    public abstract ViewModel binds(AdConfigViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.calsarel.cricradio.presentation.ads.AdConfigViewModel";
    }
  }
}
