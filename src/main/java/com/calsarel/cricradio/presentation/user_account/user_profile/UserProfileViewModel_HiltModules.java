/*
 * Registers UserProfileViewModel with Hilt's view-model lookup. KeyModule contributes its fully
 * qualified class name to the key set, and BindsModule places the view model in the ViewModel map
 * under that same name.
 */
package com.calsarel.cricradio.presentation.user_account.user_profile;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class UserProfileViewModel_HiltModules {
  private UserProfileViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // This name and the StringKey on binds() must be identical, or the key set and the map no
      // longer point at the same entry.
      return "com.calsarel.cricradio.presentation.user_account.user_profile.UserProfileViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.calsarel.cricradio.presentation.user_account.user_profile.UserProfileViewModel")
    public abstract ViewModel binds(UserProfileViewModel vm);
  }
}
