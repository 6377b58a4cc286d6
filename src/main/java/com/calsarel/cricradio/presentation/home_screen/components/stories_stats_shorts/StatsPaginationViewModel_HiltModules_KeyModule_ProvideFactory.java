/*
 * Wraps KeyModule.provide as a Dagger factory for the StatsPaginationViewModel key string. Both
 * get and the static provide return that string, after checkNotNullFromProvides rejects a null
 * result.
 */
package com.calsarel.cricradio.presentation.home_screen.components.stories_stats_shorts;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StatsPaginationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static StatsPaginationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns one shared, stateless instance, which the holder class builds lazily on first
    // access.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(StatsPaginationViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final StatsPaginationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StatsPaginationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
