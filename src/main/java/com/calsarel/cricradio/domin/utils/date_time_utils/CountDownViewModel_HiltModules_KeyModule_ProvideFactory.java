/*
 * Exposes KeyModule.provide() as a Dagger Factory of String. Both get() and the static provide()
 * return the CountDownViewModel key string, and create() returns a single lazily built instance.
 */
package com.calsarel.cricradio.domin.utils.date_time_utils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CountDownViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CountDownViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the @Provides method returns null, so a null key never
    // enters the set.
    return Preconditions.checkNotNullFromProvides(CountDownViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final CountDownViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CountDownViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
