/*
 * Produces FullStatsViewModel instances for Dagger from a GetStatsUseCase provider. create() wraps
 * the provider unresolved. get() resolves it and calls newInstance, which invokes the constructor.
 */
package com.calsarel.cricradio.presentation.full_sss.stats;

import com.calsarel.cricradio.domin.use_cases.GetStatsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FullStatsViewModel_Factory implements Factory<FullStatsViewModel> {
  private final Provider<GetStatsUseCase> getStatsUseCaseProvider;

  public FullStatsViewModel_Factory(Provider<GetStatsUseCase> getStatsUseCaseProvider) {
    this.getStatsUseCaseProvider = getStatsUseCaseProvider;
  }

  @Override
  public FullStatsViewModel get() {
    // A new view model is constructed on each call; nothing is cached by this factory.
    return newInstance(getStatsUseCaseProvider.get());
  }

  public static FullStatsViewModel_Factory create(
      Provider<GetStatsUseCase> getStatsUseCaseProvider) {
    return new FullStatsViewModel_Factory(getStatsUseCaseProvider);
  }

  public static FullStatsViewModel newInstance(GetStatsUseCase getStatsUseCase) {
    return new FullStatsViewModel(getStatsUseCase);
  }
}
