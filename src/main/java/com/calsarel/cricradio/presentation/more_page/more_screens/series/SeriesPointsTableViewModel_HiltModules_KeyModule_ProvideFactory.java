/*
 * Presents SeriesPointsTableViewModel's key as a Dagger Factory of String. get() calls the static
 * provide(), which fetches the key from KeyModule and checks it for null.
 */
package com.calsarel.cricradio.presentation.more_page.more_screens.series;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SeriesPointsTableViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SeriesPointsTableViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // and otherwise returns the string unchanged.
    return Preconditions.checkNotNullFromProvides(SeriesPointsTableViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * The JVM creates this single instance during holder class initialization. That happens on the
     * first create() call, and later calls reuse the instance.
     */
    private static final SeriesPointsTableViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SeriesPointsTableViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
