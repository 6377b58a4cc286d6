/*
 * Supplies CollapsingLayoutViewModel instances that need no dependencies: callers get the one
 * shared factory from create(), and each get() call builds a new view model through newInstance().
 */
package com.calsarel.cricradio.presentation.common.base_components.custom_collapsing_layout;

import dagger.internal.Factory;

public final class CollapsingLayoutViewModel_Factory implements Factory<CollapsingLayoutViewModel> {
  @Override
  public CollapsingLayoutViewModel get() {
    return newInstance();
  }

  public static CollapsingLayoutViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CollapsingLayoutViewModel newInstance() {
    return new CollapsingLayoutViewModel();
  }

  private static final class InstanceHolder {
    /**
     * The JVM initialises InstanceHolder lazily and only once, so this factory is created on the
     * first call to create() and is then reused.
     */
    private static final CollapsingLayoutViewModel_Factory INSTANCE = new CollapsingLayoutViewModel_Factory();
  }
}
