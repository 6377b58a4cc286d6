/*
 * Makes the BottomNavViewModel key available as a Dagger Factory of String. The single shared
 * instance from create() answers get() by calling the static provide().
 */
package com.calsarel.cricradio.presentation.common.base_components.custom_bottom_navigation_bar;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BottomNavViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static BottomNavViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Fails fast with an exception if the module method yields null instead of a key.
    return Preconditions.checkNotNullFromProvides(BottomNavViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final BottomNavViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BottomNavViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
