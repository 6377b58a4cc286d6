/*
 * Turns AllSeriesMatchesViewModel's key module method into a Dagger Factory of String. get() and
 * the static provide() both return that key after a null check.
 */
package com.calsarel.cricradio.presentation.more_page.more_screens.series;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AllSeriesMatchesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AllSeriesMatchesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null from KeyModule.provide() makes checkNotNullFromProvides throw a NullPointerException,
    // so the failure shows up at this call.
    return Preconditions.checkNotNullFromProvides(AllSeriesMatchesViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * The holder is initialized the first time create() touches it. After that, every create()
     * call returns this same instance.
     */
    private static final AllSeriesMatchesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AllSeriesMatchesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
