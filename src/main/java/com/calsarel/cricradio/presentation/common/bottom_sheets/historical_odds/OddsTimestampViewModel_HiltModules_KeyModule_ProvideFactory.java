/*
 * Wraps KeyModule's key string in a Dagger Factory that is shared through one lazily created
 * instance returned by create().
 */
package com.calsarel.cricradio.presentation.common.bottom_sheets.historical_odds;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OddsTimestampViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static OddsTimestampViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // If the module method returned null, checkNotNullFromProvides would throw a
    // NullPointerException, so get() never yields null.
    return Preconditions.checkNotNullFromProvides(OddsTimestampViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final OddsTimestampViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OddsTimestampViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
