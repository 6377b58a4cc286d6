/*
 * Creates GetBallByBallOddsUseCase objects on demand. get() requests a CricRadioApi from the
 * provider, then newInstance passes it to the use case constructor, so every call produces a
 * distinct instance.
 */
package com.calsarel.cricradio.domin.use_cases;

import com.calsarel.cricradio.domin.repository.CricRadioApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetBallByBallOddsUseCase_Factory implements Factory<GetBallByBallOddsUseCase> {
  private final Provider<CricRadioApi> cricRadioApiProvider;

  public GetBallByBallOddsUseCase_Factory(Provider<CricRadioApi> cricRadioApiProvider) {
    this.cricRadioApiProvider = cricRadioApiProvider;
  }

  @Override
  public GetBallByBallOddsUseCase get() {
    // Any reuse of the underlying API comes from the provider's scoping, not from this factory.
    return newInstance(cricRadioApiProvider.get());
  }

  public static GetBallByBallOddsUseCase_Factory create(
      Provider<CricRadioApi> cricRadioApiProvider) {
    return new GetBallByBallOddsUseCase_Factory(cricRadioApiProvider);
  }

  public static GetBallByBallOddsUseCase newInstance(CricRadioApi cricRadioApi) {
    return new GetBallByBallOddsUseCase(cricRadioApi);
  }
}
