/*
 * Supplies the PlayerDetailedViewModel key string to the graph through one shared factory object.
 * create() returns the instance held in InstanceHolder. get() and the static provide() both
 * delegate to KeyModule.provide() and pass its result through a null check.
 */
package com.calsarel.cricradio.presentation.detailed_match_screen.screens.info_page.player_detailed_page;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlayerDetailedViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PlayerDetailedViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module returns null; a string literal never is, so
    // the check always passes.
    return Preconditions.checkNotNullFromProvides(PlayerDetailedViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM initializes INSTANCE once, on the first call to create().
   */
  private static final class InstanceHolder {
    private static final PlayerDetailedViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PlayerDetailedViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
