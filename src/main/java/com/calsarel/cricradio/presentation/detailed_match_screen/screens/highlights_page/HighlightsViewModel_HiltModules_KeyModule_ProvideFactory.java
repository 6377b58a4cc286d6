/*
 * Exposes the HighlightsViewModel key string as a Dagger Factory. A single stateless instance is
 * reused for every create() call.
 */
package com.calsarel.cricradio.presentation.detailed_match_screen.screens.highlights_page;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HighlightsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static HighlightsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if KeyModule.provide() returns null, which a constant string never does.
    return Preconditions.checkNotNullFromProvides(HighlightsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The lazy holder class defers creating INSTANCE until create() first runs; JVM class
   * initialization makes that thread safe.
   */
  private static final class InstanceHolder {
    private static final HighlightsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HighlightsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
