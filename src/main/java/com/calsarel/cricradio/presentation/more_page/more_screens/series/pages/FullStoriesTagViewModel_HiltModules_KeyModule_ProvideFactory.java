/*
 * Exposes the FullStoriesTagViewModel key string from KeyModule.provide() as a Factory, and shares
 * one stateless instance among all callers.
 */
package com.calsarel.cricradio.presentation.more_page.more_screens.series.pages;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FullStoriesTagViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FullStoriesTagViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws NullPointerException if the provides method returns null, so
    // a null key never reaches the key set.
    return Preconditions.checkNotNullFromProvides(FullStoriesTagViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * INSTANCE is created on first use by create(), with JVM class initialization ensuring it is
   * created once.
   */
  private static final class InstanceHolder {
    private static final FullStoriesTagViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FullStoriesTagViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
