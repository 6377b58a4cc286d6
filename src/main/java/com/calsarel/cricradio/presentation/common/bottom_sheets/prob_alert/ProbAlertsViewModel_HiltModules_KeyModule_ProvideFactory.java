/*
 * Exposes KeyModule.provide as a stateless Dagger Factory of String for the ProbAlertsViewModel
 * key. create() returns one shared instance held in a nested class.
 */
package com.calsarel.cricradio.presentation.common.bottom_sheets.prob_alert;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProbAlertsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ProbAlertsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null from provide would throw here instead of being injected.
    return Preconditions.checkNotNullFromProvides(ProbAlertsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * This class is loaded and the instance built only on the first call to create().
   */
  private static final class InstanceHolder {
    private static final ProbAlertsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProbAlertsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
