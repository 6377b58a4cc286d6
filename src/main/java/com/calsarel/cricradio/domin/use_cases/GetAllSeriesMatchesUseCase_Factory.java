/*
 * Builds GetAllSeriesMatchesUseCase objects. get() resolves a CricRadioApi through the stored
 * provider and hands it to newInstance, which constructs the use case directly with no module
 * method or null check.
 */
package com.calsarel.cricradio.domin.use_cases;

import com.calsarel.cricradio.domin.repository.CricRadioApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAllSeriesMatchesUseCase_Factory implements Factory<GetAllSeriesMatchesUseCase> {
  private final Provider<CricRadioApi> cricRadioApiProvider;

  public GetAllSeriesMatchesUseCase_Factory(Provider<CricRadioApi> cricRadioApiProvider) {
    this.cricRadioApiProvider = cricRadioApiProvider;
  }

  @Override
  public GetAllSeriesMatchesUseCase get() {
    // A fresh use case is made each time; nothing here caches the previous result.
    return newInstance(cricRadioApiProvider.get());
  }

  public static GetAllSeriesMatchesUseCase_Factory create(
      Provider<CricRadioApi> cricRadioApiProvider) {
    return new GetAllSeriesMatchesUseCase_Factory(cricRadioApiProvider);
  }

  public static GetAllSeriesMatchesUseCase newInstance(CricRadioApi cricRadioApi) {
    return new GetAllSeriesMatchesUseCase(cricRadioApi);
  }
}
