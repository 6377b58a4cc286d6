/*
 * Wraps KeyModule's key as a Dagger Factory. Both get() and provide() return the
 * SyncGuestUserViewModel name after a not-null check, which fails if the @Provides method returns
 * null.
 */
package com.calsarel.cricradio.presentation.user_account;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SyncGuestUserViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SyncGuestUserViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SyncGuestUserViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holds one shared factory, built on the first create() call.
   */
  private static final class InstanceHolder {
    private static final SyncGuestUserViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SyncGuestUserViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
