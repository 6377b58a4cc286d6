/*
 * Creates GetAllSeriesUseCase instances. get() pulls a CricRadioApi from the provider and passes
 * it to newInstance, which invokes the constructor, so each request yields its own use case.
 */
package com.calsarel.cricradio.domin.use_cases;

import com.calsarel.cricradio.domin.repository.CricRadioApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAllSeriesUseCase_Factory implements Factory<GetAllSeriesUseCase> {
  private final Provider<CricRadioApi> cricRadioApiProvider;

  public GetAllSeriesUseCase_Factory(Provider<CricRadioApi> cricRadioApiProvider) {
    this.cricRadioApiProvider = cricRadioApiProvider;
  }

  @Override
  public GetAllSeriesUseCase get() {
    return newInstance(cricRadioApiProvider.get());
  }

  public static GetAllSeriesUseCase_Factory create(Provider<CricRadioApi> cricRadioApiProvider) {
    return new GetAllSeriesUseCase_Factory(cricRadioApiProvider);
  }

  /**
   * Static so that code already holding an API can build the use case without a provider.
   */
  public static GetAllSeriesUseCase newInstance(CricRadioApi cricRadioApi) {
    return new GetAllSeriesUseCase(cricRadioApi);
  }
}
