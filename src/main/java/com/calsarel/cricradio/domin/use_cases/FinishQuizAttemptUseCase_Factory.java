/*
 * Supplies FinishQuizAttemptUseCase for injection. get() fetches a CricRadioApi from the provider
 * and passes it to newInstance, which calls the constructor, so every call returns a new use case
 * object.
 */
package com.calsarel.cricradio.domin.use_cases;

import com.calsarel.cricradio.domin.repository.CricRadioApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FinishQuizAttemptUseCase_Factory implements Factory<FinishQuizAttemptUseCase> {
  private final Provider<CricRadioApi> cricRadioApiProvider;

  public FinishQuizAttemptUseCase_Factory(Provider<CricRadioApi> cricRadioApiProvider) {
    this.cricRadioApiProvider = cricRadioApiProvider;
  }

  @Override
  public FinishQuizAttemptUseCase get() {
    // The API is requested per call; whether use cases share it depends on how the provider is
    // scoped.
    return newInstance(cricRadioApiProvider.get());
  }

  public static FinishQuizAttemptUseCase_Factory create(
      Provider<CricRadioApi> cricRadioApiProvider) {
    return new FinishQuizAttemptUseCase_Factory(cricRadioApiProvider);
  }

  public static FinishQuizAttemptUseCase newInstance(CricRadioApi cricRadioApi) {
    return new FinishQuizAttemptUseCase(cricRadioApi);
  }
}
