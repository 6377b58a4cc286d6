/*
 * Gives Dagger the FullStoriesViewModel key string as a Factory<String>. Both get() and the static
 * provide() delegate to KeyModule.provide(). create() always returns the single instance held by
 * InstanceHolder.
 */
package com.calsarel.cricradio.presentation.full_sss.stories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FullStoriesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FullStoriesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null, so callers never receive
    // a null key.
    return Preconditions.checkNotNullFromProvides(FullStoriesViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM loads this nested class only when create() first reads INSTANCE, so the singleton is
   * built lazily and exactly once.
   */
  private static final class InstanceHolder {
    private static final FullStoriesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FullStoriesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
