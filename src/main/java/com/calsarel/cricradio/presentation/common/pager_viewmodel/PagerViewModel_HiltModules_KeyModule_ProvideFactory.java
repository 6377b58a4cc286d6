/*
 * Exposes the PagerViewModel key string as a Dagger Factory: get and the static provide both call
 * KeyModule.provide and pass the result through checkNotNullFromProvides, which throws on null.
 */
package com.calsarel.cricradio.presentation.common.pager_viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PagerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PagerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PagerViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class gives one shared factory, created on the first call to create.
   */
  private static final class InstanceHolder {
    private static final PagerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PagerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
