/*
 * Supplies StatsPaginationViewModel objects to Dagger from a single CricRadioApi provider. The get
 * method reads that provider and hands the value to newInstance, which calls the constructor.
 * create is the static way to wrap a provider in this factory.
 */
package com.calsarel.cricradio.presentation.home_screen.components.stories_stats_shorts;

import com.calsarel.cricradio.domin.repository.CricRadioApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StatsPaginationViewModel_Factory implements Factory<StatsPaginationViewModel> {
  private final Provider<CricRadioApi> cricRadioApiProvider;

  public StatsPaginationViewModel_Factory(Provider<CricRadioApi> cricRadioApiProvider) {
    this.cricRadioApiProvider = cricRadioApiProvider;
  }

  @Override
  public StatsPaginationViewModel get() {
    // Each call builds a new view model. Nothing is cached in this class.
    return newInstance(cricRadioApiProvider.get());
  }

  public static StatsPaginationViewModel_Factory create(
      Provider<CricRadioApi> cricRadioApiProvider) {
    return new StatsPaginationViewModel_Factory(cricRadioApiProvider);
  }

  public static StatsPaginationViewModel newInstance(CricRadioApi cricRadioApi) {
    return new StatsPaginationViewModel(cricRadioApi);
  }
}
