/*
 * Turns the AllMatchesListViewModel key string from KeyModule into a Dagger factory. Both get and
 * the static provide return it once checkNotNullFromProvides has rejected a null result.
 */
package com.calsarel.cricradio.presentation.live_league_matches;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AllMatchesListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AllMatchesListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the single stateless instance, which the holder class builds lazily on first use.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AllMatchesListViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final AllMatchesListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AllMatchesListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
