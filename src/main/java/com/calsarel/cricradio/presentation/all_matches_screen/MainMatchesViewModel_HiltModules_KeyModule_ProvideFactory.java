/*
 * Serves the MainMatchesViewModel key string as a Dagger Factory. create() returns one lazily
 * initialised shared instance, and get() forwards to the static provide().
 */
package com.calsarel.cricradio.presentation.all_matches_screen;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainMatchesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MainMatchesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if KeyModule.provide() returns null, which keeps a null entry out of the key set.
    return Preconditions.checkNotNullFromProvides(MainMatchesViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final MainMatchesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MainMatchesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
