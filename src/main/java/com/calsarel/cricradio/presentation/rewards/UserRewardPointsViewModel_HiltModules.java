/*
 * KeyModule adds the fully qualified name of UserRewardPointsViewModel to the Hilt view model key
 * set, and BindsModule maps the same name to the view model instance, upcast to ViewModel. The set
 * entry and the map entry are linked only by the matching string.
 */
package com.calsarel.cricradio.presentation.rewards;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Registers the view model with Hilt under its class name.
 */
public final class UserRewardPointsViewModel_HiltModules {
  private UserRewardPointsViewModel_HiltModules() {}

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must equal the StringKey on BindsModule.binds below, or the key set and the map name
      // different view models.
      return "com.calsarel.cricradio.presentation.rewards.UserRewardPointsViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.calsarel.cricradio.presentation.rewards.UserRewardPointsViewModel")
    public abstract ViewModel binds(UserRewardPointsViewModel vm);
  }
}
