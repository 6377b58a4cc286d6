/*
 * Supplies GetBrowseTeamsUseCase. get() looks up a CricRadioApi through the provider and
 * newInstance builds the use case with it; no instance is retained between calls.
 */
package com.calsarel.cricradio.domin.use_cases;

import com.calsarel.cricradio.domin.repository.CricRadioApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetBrowseTeamsUseCase_Factory implements Factory<GetBrowseTeamsUseCase> {
  private final Provider<CricRadioApi> cricRadioApiProvider;

  public GetBrowseTeamsUseCase_Factory(Provider<CricRadioApi> cricRadioApiProvider) {
    this.cricRadioApiProvider = cricRadioApiProvider;
  }

  @Override
  public GetBrowseTeamsUseCase get() {
    return newInstance(cricRadioApiProvider.get());
  }

  public static GetBrowseTeamsUseCase_Factory create(Provider<CricRadioApi> cricRadioApiProvider) {
    return new GetBrowseTeamsUseCase_Factory(cricRadioApiProvider);
  }

  /**
   * Calls the constructor directly, so whatever API is passed, including null, reaches the use
   * case unchecked.
   */
  public static GetBrowseTeamsUseCase newInstance(CricRadioApi cricRadioApi) {
    return new GetBrowseTeamsUseCase(cricRadioApi);
  }
}
