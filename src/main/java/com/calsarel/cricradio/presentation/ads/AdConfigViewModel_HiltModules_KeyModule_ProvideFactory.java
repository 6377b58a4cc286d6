/*
 * Wraps KeyModule.provide() as a singleton Dagger Factory of String that yields the
 * AdConfigViewModel key; get() simply forwards to the static provide().
 */
package com.calsarel.cricradio.presentation.ads;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AdConfigViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AdConfigViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // The null check on the module's result makes a null key fail at once rather than enter the
    // set.
    return Preconditions.checkNotNullFromProvides(AdConfigViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final AdConfigViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AdConfigViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
