/*
 * Makes the MiniScorecardViewModel key string available as a Dagger Factory of String. Both get
 * and provide end in KeyModule.provide, checked by checkNotNullFromProvides, which throws on null.
 */
package com.calsarel.cricradio.presentation.detailed_match_screen.mini_scorecard;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MiniScorecardViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MiniScorecardViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MiniScorecardViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holds the single stateless instance that every create call returns.
   */
  private static final class InstanceHolder {
    private static final MiniScorecardViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MiniScorecardViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
