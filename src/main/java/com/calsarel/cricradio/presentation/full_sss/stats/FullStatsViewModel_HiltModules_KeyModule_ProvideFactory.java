/*
 * Exposes FullStatsViewModel's key string as a Dagger Factory. get() and provide() both yield
 * KeyModule.provide()'s value after checkNotNullFromProvides rejects null.
 */
package com.calsarel.cricradio.presentation.full_sss.stats;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FullStatsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FullStatsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(FullStatsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder idiom: the one stateless instance is created on first use of create() and shared
   * afterwards.
   */
  private static final class InstanceHolder {
    private static final FullStatsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FullStatsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
