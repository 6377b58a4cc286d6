/*
 * Serves the DetailedMatchViewModel key string as a Dagger Factory. get calls the static provide,
 * which forwards KeyModule.provide through checkNotNullFromProvides so that a null key fails at
 * once.
 */
package com.calsarel.cricradio.presentation.detailed_match_screen;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DetailedMatchViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DetailedMatchViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(DetailedMatchViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holds one shared, stateless instance, created on the first use of create.
   */
  private static final class InstanceHolder {
    private static final DetailedMatchViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DetailedMatchViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
