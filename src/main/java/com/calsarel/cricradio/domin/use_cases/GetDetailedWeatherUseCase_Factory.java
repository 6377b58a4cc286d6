/*
 * Creates GetDetailedWeatherUseCase objects. get() fetches a CricRadioApi from the provider and
 * hands it to newInstance, which constructs the use case, so repeated calls never return the same
 * object.
 */
package com.calsarel.cricradio.domin.use_cases;

import com.calsarel.cricradio.domin.repository.CricRadioApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetDetailedWeatherUseCase_Factory implements Factory<GetDetailedWeatherUseCase> {
  private final Provider<CricRadioApi> cricRadioApiProvider;

  public GetDetailedWeatherUseCase_Factory(Provider<CricRadioApi> cricRadioApiProvider) {
    this.cricRadioApiProvider = cricRadioApiProvider;
  }

  @Override
  public GetDetailedWeatherUseCase get() {
    // The dependency is looked up lazily, at each get(), rather than once in the constructor.
    return newInstance(cricRadioApiProvider.get());
  }

  public static GetDetailedWeatherUseCase_Factory create(
      Provider<CricRadioApi> cricRadioApiProvider) {
    return new GetDetailedWeatherUseCase_Factory(cricRadioApiProvider);
  }

  public static GetDetailedWeatherUseCase newInstance(CricRadioApi cricRadioApi) {
    return new GetDetailedWeatherUseCase(cricRadioApi);
  }
}
