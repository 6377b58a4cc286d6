/*
 * Builds GetDynamicTabUseCase instances for injection. get() pulls a CricRadioApi from the stored
 * provider and passes it to newInstance, which calls the constructor, so each call yields a new
 * use case.
 */
package com.calsarel.cricradio.domin.use_cases;

import com.calsarel.cricradio.domin.repository.CricRadioApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetDynamicTabUseCase_Factory implements Factory<GetDynamicTabUseCase> {
  private final Provider<CricRadioApi> cricRadioApiProvider;

  public GetDynamicTabUseCase_Factory(Provider<CricRadioApi> cricRadioApiProvider) {
    this.cricRadioApiProvider = cricRadioApiProvider;
  }

  @Override
  public GetDynamicTabUseCase get() {
    // The provider is consulted per call, so sharing of the API depends on its scope, not on this
    // factory.
    return newInstance(cricRadioApiProvider.get());
  }

  public static GetDynamicTabUseCase_Factory create(Provider<CricRadioApi> cricRadioApiProvider) {
    return new GetDynamicTabUseCase_Factory(cricRadioApiProvider);
  }

  public static GetDynamicTabUseCase newInstance(CricRadioApi cricRadioApi) {
    return new GetDynamicTabUseCase(cricRadioApi);
  }
}
