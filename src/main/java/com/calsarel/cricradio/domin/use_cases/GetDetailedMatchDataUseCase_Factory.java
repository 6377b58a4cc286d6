/*
 * Builds GetDetailedMatchDataUseCase instances. get() obtains a CricRadioApi from the stored
 * provider and passes it to newInstance, which calls the constructor. A new use case results from
 * every get().
 */
package com.calsarel.cricradio.domin.use_cases;

import com.calsarel.cricradio.domin.repository.CricRadioApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetDetailedMatchDataUseCase_Factory implements Factory<GetDetailedMatchDataUseCase> {
  private final Provider<CricRadioApi> cricRadioApiProvider;

  public GetDetailedMatchDataUseCase_Factory(Provider<CricRadioApi> cricRadioApiProvider) {
    this.cricRadioApiProvider = cricRadioApiProvider;
  }

  @Override
  public GetDetailedMatchDataUseCase get() {
    // The provider is queried each time, so the API instance used follows whatever scope that
    // provider applies.
    return newInstance(cricRadioApiProvider.get());
  }

  public static GetDetailedMatchDataUseCase_Factory create(
      Provider<CricRadioApi> cricRadioApiProvider) {
    return new GetDetailedMatchDataUseCase_Factory(cricRadioApiProvider);
  }

  public static GetDetailedMatchDataUseCase newInstance(CricRadioApi cricRadioApi) {
    return new GetDetailedMatchDataUseCase(cricRadioApi);
  }
}
