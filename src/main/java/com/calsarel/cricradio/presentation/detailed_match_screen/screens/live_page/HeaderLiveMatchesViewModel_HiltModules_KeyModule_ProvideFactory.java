/*
 * Provides the HeaderLiveMatchesViewModel key string through one lazily created factory instance.
 * get() and the static provide() both return KeyModule.provide() after a null check, so callers
 * can use either the factory object or the static method.
 */
package com.calsarel.cricradio.presentation.detailed_match_screen.screens.live_page;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HeaderLiveMatchesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static HeaderLiveMatchesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // The check throws if the module ever yields null; a string literal never does.
    return Preconditions.checkNotNullFromProvides(HeaderLiveMatchesViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The nested holder delays creating INSTANCE until create() is first called, and the JVM builds
   * it only once.
   */
  private static final class InstanceHolder {
    private static final HeaderLiveMatchesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HeaderLiveMatchesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
