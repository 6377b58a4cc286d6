/*
 * Supplies the MatchSquadViewModel key string through one lazily created factory. get() and the
 * static provide() both delegate to KeyModule.provide() and pass the result through a null check.
 */
package com.calsarel.cricradio.presentation.detailed_match_screen.screens.squad_page;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MatchSquadViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MatchSquadViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws only if the module returns null, which a string literal cannot.
    return Preconditions.checkNotNullFromProvides(MatchSquadViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final MatchSquadViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MatchSquadViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
