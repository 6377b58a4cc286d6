/*
 * Provides PinnedMatchViewModel's KeyModule string as a Dagger Factory. create() returns a shared
 * instance, and get() delegates to the static provide().
 */
package com.calsarel.cricradio.presentation.overlay_screen;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PinnedMatchViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PinnedMatchViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // The call throws if the module method returns null; otherwise the string passes through as
    // is.
    return Preconditions.checkNotNullFromProvides(PinnedMatchViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final PinnedMatchViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PinnedMatchViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
