/*
 * Serves the PlayerDataViewModel key string from KeyModule as a Dagger factory. get defers to the
 * static provide, which passes KeyModule's result through checkNotNullFromProvides so that a null
 * is rejected.
 */
package com.calsarel.cricradio.presentation.more_page.more_screens.players;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlayerDataViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PlayerDataViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Always returns the same stateless instance, created lazily by the holder class.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PlayerDataViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final PlayerDataViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PlayerDataViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
