/*
 * Provides the VenueInfoViewModel key string as a Dagger Factory. Being stateless, it is shared as
 * one instance across all create() calls.
 */
package com.calsarel.cricradio.presentation.detailed_match_screen.screens.info_page;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VenueInfoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static VenueInfoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if KeyModule.provide() returns null; a constant string never triggers this.
    return Preconditions.checkNotNullFromProvides(VenueInfoViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class delays building INSTANCE until create() first runs, and the JVM makes that
   * initialization thread safe.
   */
  private static final class InstanceHolder {
    private static final VenueInfoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VenueInfoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
