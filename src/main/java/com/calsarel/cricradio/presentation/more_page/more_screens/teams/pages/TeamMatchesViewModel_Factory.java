/*
 * Builds TeamMatchesViewModel objects for Dagger. Each one receives a CricRadioApi taken from the
 * stored provider, and newInstance performs the actual construction.
 */
package com.calsarel.cricradio.presentation.more_page.more_screens.teams.pages;

import com.calsarel.cricradio.domin.repository.CricRadioApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TeamMatchesViewModel_Factory implements Factory<TeamMatchesViewModel> {
  private final Provider<CricRadioApi> cricRadioApiProvider;

  public TeamMatchesViewModel_Factory(Provider<CricRadioApi> cricRadioApiProvider) {
    this.cricRadioApiProvider = cricRadioApiProvider;
  }

  @Override
  public TeamMatchesViewModel get() {
    // The provider is resolved on every call rather than once, so each returned view model gets
    // the api the provider yields at that time.
    return newInstance(cricRadioApiProvider.get());
  }

  public static TeamMatchesViewModel_Factory create(Provider<CricRadioApi> cricRadioApiProvider) {
    return new TeamMatchesViewModel_Factory(cricRadioApiProvider);
  }

  public static TeamMatchesViewModel newInstance(CricRadioApi cricRadioApi) {
    return new TeamMatchesViewModel(cricRadioApi);
  }
}
