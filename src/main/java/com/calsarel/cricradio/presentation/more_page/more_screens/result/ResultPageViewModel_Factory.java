/*
 * Builds ResultPageViewModel for Dagger from a provider of CricRadioApi. create() stores the
 * provider, and each get() reads one CricRadioApi from it and passes it through newInstance() to
 * the constructor.
 */
package com.calsarel.cricradio.presentation.more_page.more_screens.result;

import com.calsarel.cricradio.domin.repository.CricRadioApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResultPageViewModel_Factory implements Factory<ResultPageViewModel> {
  private final Provider<CricRadioApi> cricRadioApiProvider;

  public ResultPageViewModel_Factory(Provider<CricRadioApi> cricRadioApiProvider) {
    this.cricRadioApiProvider = cricRadioApiProvider;
  }

  /**
   * Each call constructs a new view model. The CricRadioApi it receives is whatever the provider
   * returns at that moment, which depends on the provider's binding.
   */
  @Override
  public ResultPageViewModel get() {
    return newInstance(cricRadioApiProvider.get());
  }

  public static ResultPageViewModel_Factory create(Provider<CricRadioApi> cricRadioApiProvider) {
    return new ResultPageViewModel_Factory(cricRadioApiProvider);
  }

  public static ResultPageViewModel newInstance(CricRadioApi cricRadioApi) {
    return new ResultPageViewModel(cricRadioApi);
  }
}
