/*
 * Exposes KeyModule.provide as a stateless Dagger Factory of String for the
 * UserNotificationViewModel key. create() always returns one shared instance.
 */
package com.calsarel.cricradio.presentation.common.custom_notifications;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserNotificationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static UserNotificationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if provide ever returns null, instead of letting a null key through.
    return Preconditions.checkNotNullFromProvides(UserNotificationViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder is loaded on the first create(), which builds the shared instance lazily.
   */
  private static final class InstanceHolder {
    private static final UserNotificationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UserNotificationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
