/*
 * Hands the ScorecardPageViewModel key string to the graph through one shared factory. create()
 * returns the holder's instance. get() and the static provide() both return KeyModule.provide()
 * after a null check.
 */
package com.calsarel.cricradio.presentation.detailed_match_screen.screens.scorecard_page;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScorecardPageViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ScorecardPageViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the module returns null; the returned literal is never null, so this always
    // passes.
    return Preconditions.checkNotNullFromProvides(ScorecardPageViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * INSTANCE is built once, on the first call to create().
   */
  private static final class InstanceHolder {
    private static final ScorecardPageViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ScorecardPageViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
