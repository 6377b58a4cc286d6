/*
 * Supplies GetDynamicPagesUseCase. get() requests a CricRadioApi from the provider and newInstance
 * builds a new use case around it; create() simply wraps the supplied provider.
 */
package com.calsarel.cricradio.domin.use_cases;

import com.calsarel.cricradio.domin.repository.CricRadioApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetDynamicPagesUseCase_Factory implements Factory<GetDynamicPagesUseCase> {
  private final Provider<CricRadioApi> cricRadioApiProvider;

  public GetDynamicPagesUseCase_Factory(Provider<CricRadioApi> cricRadioApiProvider) {
    this.cricRadioApiProvider = cricRadioApiProvider;
  }

  @Override
  public GetDynamicPagesUseCase get() {
    return newInstance(cricRadioApiProvider.get());
  }

  public static GetDynamicPagesUseCase_Factory create(Provider<CricRadioApi> cricRadioApiProvider) {
    return new GetDynamicPagesUseCase_Factory(cricRadioApiProvider);
  }

  /**
   * Static entry that bypasses the provider, useful where the API is already in hand.
   */
  public static GetDynamicPagesUseCase newInstance(CricRadioApi cricRadioApi) {
    return new GetDynamicPagesUseCase(cricRadioApi);
  }
}
