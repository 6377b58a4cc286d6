/*
 * Wraps KeyModule's key string in a Dagger Factory that is shared through one lazily created
 * instance returned by create().
 */
package com.calsarel.cricradio.presentation.common.bottom_sheets.fall_of_wickets;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FallOfWicketsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FallOfWicketsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null result from the module method would raise a NullPointerException here, so get() never
    // returns null.
    return Preconditions.checkNotNullFromProvides(FallOfWicketsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final FallOfWicketsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FallOfWicketsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
