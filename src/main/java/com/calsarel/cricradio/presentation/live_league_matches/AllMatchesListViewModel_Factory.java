/*
 * Produces AllMatchesListViewModel objects for Dagger. The single CricRadioApi provider is read in
 * get and handed to newInstance, which calls the constructor. create only wraps a provider in a
 * new factory.
 */
package com.calsarel.cricradio.presentation.live_league_matches;

import com.calsarel.cricradio.domin.repository.CricRadioApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AllMatchesListViewModel_Factory implements Factory<AllMatchesListViewModel> {
  private final Provider<CricRadioApi> cricRadioApiProvider;

  public AllMatchesListViewModel_Factory(Provider<CricRadioApi> cricRadioApiProvider) {
    this.cricRadioApiProvider = cricRadioApiProvider;
  }

  @Override
  public AllMatchesListViewModel get() {
    // A new view model is built each time, and nothing from earlier calls is reused.
    return newInstance(cricRadioApiProvider.get());
  }

  public static AllMatchesListViewModel_Factory create(Provider<CricRadioApi> cricRadioApiProvider) {
    return new AllMatchesListViewModel_Factory(cricRadioApiProvider);
  }

  public static AllMatchesListViewModel newInstance(CricRadioApi cricRadioApi) {
    return new AllMatchesListViewModel(cricRadioApi);
  }
}
