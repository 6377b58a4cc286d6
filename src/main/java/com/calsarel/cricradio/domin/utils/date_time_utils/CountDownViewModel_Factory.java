/*
 * Supplies CountDownViewModel instances as a Dagger Factory: get() forwards to newInstance(),
 * which calls the no-argument constructor, and create() returns one shared factory object.
 */
package com.calsarel.cricradio.domin.utils.date_time_utils;

import dagger.internal.Factory;

public final class CountDownViewModel_Factory implements Factory<CountDownViewModel> {
  @Override
  public CountDownViewModel get() {
    return newInstance();
  }

  public static CountDownViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CountDownViewModel newInstance() {
    return new CountDownViewModel();
  }

  /**
   * Holder class, so INSTANCE is built only when create() first touches it.
   */
  private static final class InstanceHolder {
    private static final CountDownViewModel_Factory INSTANCE = new CountDownViewModel_Factory();
  }
}
