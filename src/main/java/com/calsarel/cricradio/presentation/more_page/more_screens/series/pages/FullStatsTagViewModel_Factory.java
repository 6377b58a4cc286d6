/*
 * Builds FullStatsTagViewModel from a single GetStatsUseCase. get() asks the stored provider on
 * every call and passes the result to newInstance, which calls the constructor; create() wraps a
 * provider in a new factory.
 */
package com.calsarel.cricradio.presentation.more_page.more_screens.series.pages;

import com.calsarel.cricradio.domin.use_cases.GetStatsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FullStatsTagViewModel_Factory implements Factory<FullStatsTagViewModel> {
  private final Provider<GetStatsUseCase> getStatsUseCaseProvider;

  public FullStatsTagViewModel_Factory(Provider<GetStatsUseCase> getStatsUseCaseProvider) {
    this.getStatsUseCaseProvider = getStatsUseCaseProvider;
  }

  @Override
  public FullStatsTagViewModel get() {
    // Each call yields a new view model, and the provider is asked again every time.
    return newInstance(getStatsUseCaseProvider.get());
  }

  public static FullStatsTagViewModel_Factory create(
      Provider<GetStatsUseCase> getStatsUseCaseProvider) {
    return new FullStatsTagViewModel_Factory(getStatsUseCaseProvider);
  }

  public static FullStatsTagViewModel newInstance(GetStatsUseCase getStatsUseCase) {
    return new FullStatsTagViewModel(getStatsUseCase);
  }
}
