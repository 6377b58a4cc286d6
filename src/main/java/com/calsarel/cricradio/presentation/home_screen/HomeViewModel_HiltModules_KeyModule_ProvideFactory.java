/*
 * Dagger factory that supplies the String from HomeViewModel_HiltModules.KeyModule.provide(). Both
 * get() and the static provide() call that method and reject a null result.
 */
package com.calsarel.cricradio.presentation.home_screen;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The provided value is a constant, so one shared instance serves every caller.
 */
public final class HomeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    // Nothing is cached here, so each get() calls the module method again.
    return provide();
  }

  public static HomeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // InstanceHolder is loaded lazily, so the instance is built on the first call to create().
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws NullPointerException if provide() ever returns null.
    return Preconditions.checkNotNullFromProvides(HomeViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * A single stateless factory, shared by every create() call.
     */
    private static final HomeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HomeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
