/*
 * Supplies FullShortsViewModel's key as a Dagger Factory of String. Every path goes through
 * provide(), which null-checks the value from KeyModule.provide().
 */
package com.calsarel.cricradio.presentation.full_sss.shorts;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FullShortsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FullShortsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(FullShortsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * A single stateless instance, built when the holder first initializes, is returned by every
   * create() call.
   */
  private static final class InstanceHolder {
    private static final FullShortsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FullShortsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
