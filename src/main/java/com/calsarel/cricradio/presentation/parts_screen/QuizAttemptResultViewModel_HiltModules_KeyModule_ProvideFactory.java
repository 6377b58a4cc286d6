/*
 * Exposes the QuizAttemptResultViewModel key string from KeyModule as a Dagger factory, through
 * one shared instance.
 */
package com.calsarel.cricradio.presentation.parts_screen;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class QuizAttemptResultViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static QuizAttemptResultViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null, so a null key never
    // reaches the set.
    return Preconditions.checkNotNullFromProvides(QuizAttemptResultViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder idiom: the shared instance is created on the first create call, and class loading makes
   * that happen once.
   */
  private static final class InstanceHolder {
    private static final QuizAttemptResultViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new QuizAttemptResultViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
