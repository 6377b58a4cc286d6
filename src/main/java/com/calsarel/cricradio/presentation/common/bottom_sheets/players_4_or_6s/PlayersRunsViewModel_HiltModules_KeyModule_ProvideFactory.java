/*
 * Exposes KeyModule.provide as a Dagger Factory of String, so the ViewModel's key can be injected.
 * The factory holds no state, so create() always hands back one shared instance.
 */
package com.calsarel.cricradio.presentation.common.bottom_sheets.players_4_or_6s;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlayersRunsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PlayersRunsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if provide returns null, which stops a null key reaching the set.
    return Preconditions.checkNotNullFromProvides(PlayersRunsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class is loaded only on the first create(), which builds the single instance
   * lazily.
   */
  private static final class InstanceHolder {
    private static final PlayersRunsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PlayersRunsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
