/*
 * Wraps the ProbabilityViewModel key string in a Dagger Factory: both get() and the static
 * provide() return KeyModule.provide() through a null check, and create() always returns the same
 * holder instance.
 */
package com.calsarel.cricradio.presentation.detailed_match_screen.screens.commentary_pages.probability_page;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProbabilityViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ProbabilityViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ProbabilityViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Loading this holder class creates the instance on the first create() call.
   */
  private static final class InstanceHolder {
    private static final ProbabilityViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProbabilityViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
