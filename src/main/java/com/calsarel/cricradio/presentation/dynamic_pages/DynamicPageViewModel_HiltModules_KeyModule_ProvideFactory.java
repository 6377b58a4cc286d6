/*
 * Exposes DynamicPageViewModel's key string as a Dagger Factory. Both get() and the static
 * provide() delegate to KeyModule.provide() and pass the result through checkNotNullFromProvides,
 * which rejects null.
 */
package com.calsarel.cricradio.presentation.dynamic_pages;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DynamicPageViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DynamicPageViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(DynamicPageViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder's static field is created once, when the holder class first initializes, which
   * happens on the first create() call.
   */
  private static final class InstanceHolder {
    private static final DynamicPageViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DynamicPageViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
