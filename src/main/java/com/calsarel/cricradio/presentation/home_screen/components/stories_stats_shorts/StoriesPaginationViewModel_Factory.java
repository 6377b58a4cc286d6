/*
 * Creates StoriesPaginationViewModel objects for Dagger. get pulls a CricRadioApi from the stored
 * provider and passes it to newInstance, which calls the view model's constructor. create only
 * wraps a provider and builds nothing until get runs.
 */
package com.calsarel.cricradio.presentation.home_screen.components.stories_stats_shorts;

import com.calsarel.cricradio.domin.repository.CricRadioApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoriesPaginationViewModel_Factory implements Factory<StoriesPaginationViewModel> {
  private final Provider<CricRadioApi> cricRadioApiProvider;

  public StoriesPaginationViewModel_Factory(Provider<CricRadioApi> cricRadioApiProvider) {
    this.cricRadioApiProvider = cricRadioApiProvider;
  }

  @Override
  public StoriesPaginationViewModel get() {
    // Each call constructs a fresh view model and queries the provider again.
    return newInstance(cricRadioApiProvider.get());
  }

  public static StoriesPaginationViewModel_Factory create(
      Provider<CricRadioApi> cricRadioApiProvider) {
    return new StoriesPaginationViewModel_Factory(cricRadioApiProvider);
  }

  public static StoriesPaginationViewModel newInstance(CricRadioApi cricRadioApi) {
    return new StoriesPaginationViewModel(cricRadioApi);
  }
}
