/*
 * Presents the StoriesPaginationViewModel key string from KeyModule as a Dagger factory. get
 * forwards to the static provide, which calls KeyModule.provide and passes the result through
 * checkNotNullFromProvides so that a null fails at once.
 */
package com.calsarel.cricradio.presentation.home_screen.components.stories_stats_shorts;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StoriesPaginationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static StoriesPaginationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The factory holds no state, so a single lazily created instance serves every caller.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(StoriesPaginationViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final StoriesPaginationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StoriesPaginationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
