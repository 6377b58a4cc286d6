/*
 * Wraps KeyModule.provide for DetailedMatchLeanViewModel as a Dagger Factory of String. get
 * delegates to the static provide, which rejects a null result through checkNotNullFromProvides.
 */
package com.calsarel.cricradio.presentation.detailed_match_screen;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DetailedMatchLeanViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DetailedMatchLeanViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(DetailedMatchLeanViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Lazy holder idiom: the single instance is created when create first touches this class.
   */
  private static final class InstanceHolder {
    private static final DetailedMatchLeanViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DetailedMatchLeanViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
