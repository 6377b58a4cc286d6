/*
 * Supplies GetDetailedScoreCardsUseCase for injection. get() resolves a CricRadioApi via the
 * provider and wraps it in a newly constructed use case through newInstance, keeping no state
 * beyond the provider itself.
 */
package com.calsarel.cricradio.domin.use_cases;

import com.calsarel.cricradio.domin.repository.CricRadioApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetDetailedScoreCardsUseCase_Factory implements Factory<GetDetailedScoreCardsUseCase> {
  private final Provider<CricRadioApi> cricRadioApiProvider;

  public GetDetailedScoreCardsUseCase_Factory(Provider<CricRadioApi> cricRadioApiProvider) {
    this.cricRadioApiProvider = cricRadioApiProvider;
  }

  @Override
  public GetDetailedScoreCardsUseCase get() {
    return newInstance(cricRadioApiProvider.get());
  }

  public static GetDetailedScoreCardsUseCase_Factory create(
      Provider<CricRadioApi> cricRadioApiProvider) {
    return new GetDetailedScoreCardsUseCase_Factory(cricRadioApiProvider);
  }

  /**
   * No null check is made on the API argument; it goes straight to the constructor.
   */
  public static GetDetailedScoreCardsUseCase newInstance(CricRadioApi cricRadioApi) {
    return new GetDetailedScoreCardsUseCase(cricRadioApi);
  }
}
