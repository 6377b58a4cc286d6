/*
 * Wraps FeedbackAdvertisementViewModel's key string as a Dagger Factory. get() forwards to
 * provide(), which calls KeyModule.provide() and checks the value is non-null.
 */
package com.calsarel.cricradio.presentation.dynamic_pages.feedback_advertisement;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FeedbackAdvertisementViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FeedbackAdvertisementViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(FeedbackAdvertisementViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Lazily created shared instance; the factory holds no state, so one object serves every
   * create() call.
   */
  private static final class InstanceHolder {
    private static final FeedbackAdvertisementViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FeedbackAdvertisementViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
