/*
 * Exposes the UserRewardPointsViewModel key string from KeyModule as a Dagger factory, through one
 * shared instance.
 */
package com.calsarel.cricradio.presentation.rewards;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserRewardPointsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static UserRewardPointsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the module method returns null, so no null key is added to the set.
    return Preconditions.checkNotNullFromProvides(UserRewardPointsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The shared instance is created lazily on the first create call, once, by class loading.
   */
  private static final class InstanceHolder {
    private static final UserRewardPointsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UserRewardPointsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
