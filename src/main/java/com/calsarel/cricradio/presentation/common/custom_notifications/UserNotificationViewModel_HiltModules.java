/*
 * Registers UserNotificationViewModel with Hilt through two Dagger modules. One puts the class
 * into the ViewModel map under its full class name, and the other adds that name to the key set.
 */
package com.calsarel.cricradio.presentation.common.custom_notifications;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class UserNotificationViewModel_HiltModules {
  private UserNotificationViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key and the string KeyModule.provide returns must match exactly, or the map and the key
     * set fall out of step.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.calsarel.cricradio.presentation.common.custom_notifications.UserNotificationViewModel")
    public abstract ViewModel binds(UserNotificationViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.calsarel.cricradio.presentation.common.custom_notifications.UserNotificationViewModel";
    }
  }
}
