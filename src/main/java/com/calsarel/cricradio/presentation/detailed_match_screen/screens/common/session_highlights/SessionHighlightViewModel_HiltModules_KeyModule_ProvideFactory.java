/*
 * Wraps KeyModule's key string as a Dagger Factory. Because the factory holds no state, every
 * create() call returns one shared instance.
 */
package com.calsarel.cricradio.presentation.detailed_match_screen.screens.common.session_highlights;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SessionHighlightViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SessionHighlightViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the provide method returns null; with a string literal,
    // that case cannot occur.
    return Preconditions.checkNotNullFromProvides(SessionHighlightViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder idiom: the JVM creates INSTANCE on the first create() call, and class initialization
   * keeps that thread safe without locks.
   */
  private static final class InstanceHolder {
    private static final SessionHighlightViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SessionHighlightViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
