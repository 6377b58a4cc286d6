/*
 * Supplies GetAnalyticsUseCase. get() resolves a CricRadioApi and constructs a new use case around
 * it through newInstance; create() wraps the given provider in a new factory.
 */
package com.calsarel.cricradio.domin.use_cases;

import com.calsarel.cricradio.domin.repository.CricRadioApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAnalyticsUseCase_Factory implements Factory<GetAnalyticsUseCase> {
  private final Provider<CricRadioApi> cricRadioApiProvider;

  public GetAnalyticsUseCase_Factory(Provider<CricRadioApi> cricRadioApiProvider) {
    this.cricRadioApiProvider = cricRadioApiProvider;
  }

  @Override
  public GetAnalyticsUseCase get() {
    // The dependency is fetched at call time, not when the factory is built, so the provider is
    // only consulted here.
    return newInstance(cricRadioApiProvider.get());
  }

  public static GetAnalyticsUseCase_Factory create(Provider<CricRadioApi> cricRadioApiProvider) {
    return new GetAnalyticsUseCase_Factory(cricRadioApiProvider);
  }

  public static GetAnalyticsUseCase newInstance(CricRadioApi cricRadioApi) {
    return new GetAnalyticsUseCase(cricRadioApi);
  }
}
