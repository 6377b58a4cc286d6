/*
 * Supplies the OversViewModel key string as a Dagger Factory: get() delegates to the static
 * provide(), which returns KeyModule.provide() and throws if it is null, and create() returns one
 * shared instance.
 */
package com.calsarel.cricradio.presentation.detailed_match_screen.screens.commentary_pages.overs_page;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OversViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static OversViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(OversViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Initialized lazily, on the first create() call.
   */
  private static final class InstanceHolder {
    private static final OversViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OversViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
