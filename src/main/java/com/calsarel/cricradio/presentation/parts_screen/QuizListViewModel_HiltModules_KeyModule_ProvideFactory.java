/*
 * Exposes the QuizListViewModel key string from KeyModule as a Dagger factory, through one shared
 * instance.
 */
package com.calsarel.cricradio.presentation.parts_screen;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class QuizListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static QuizListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the module method returns null, so no null key is added to the set.
    return Preconditions.checkNotNullFromProvides(QuizListViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The shared instance is created lazily on the first create call, once, by class loading.
   */
  private static final class InstanceHolder {
    private static final QuizListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new QuizListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
