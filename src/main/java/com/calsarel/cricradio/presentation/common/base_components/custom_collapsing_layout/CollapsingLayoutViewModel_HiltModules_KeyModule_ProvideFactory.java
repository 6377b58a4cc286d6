/*
 * Exposes KeyModule's key string as a Dagger Factory. create() hands out one lazily created shared
 * instance, and get() and provide() both return the checked string.
 */
package com.calsarel.cricradio.presentation.common.base_components.custom_collapsing_layout;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CollapsingLayoutViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CollapsingLayoutViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers never receive null.
    return Preconditions.checkNotNullFromProvides(CollapsingLayoutViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final CollapsingLayoutViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CollapsingLayoutViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
