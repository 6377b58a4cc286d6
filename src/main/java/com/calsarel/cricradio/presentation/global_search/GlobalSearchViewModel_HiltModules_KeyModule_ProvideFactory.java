/*
 * Exposes the GlobalSearchViewModel key to Dagger as a Factory<String>. get() delegates to the
 * static provide(), which calls KeyModule.provide() and checks the result. create() returns one
 * shared instance.
 */
package com.calsarel.cricradio.presentation.global_search;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GlobalSearchViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static GlobalSearchViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null from the module method would throw here instead of entering the key set.
    return Preconditions.checkNotNullFromProvides(GlobalSearchViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Initialization-on-demand holder: INSTANCE is built the first time create() touches this class,
   * and the JVM makes that thread-safe.
   */
  private static final class InstanceHolder {
    private static final GlobalSearchViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GlobalSearchViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
