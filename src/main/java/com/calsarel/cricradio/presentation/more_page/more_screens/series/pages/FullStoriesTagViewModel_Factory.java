/*
 * Builds FullStoriesTagViewModel from a single GetStoriesUseCase. get() asks the stored provider
 * on every call and passes the result to newInstance, which calls the constructor; create() wraps
 * a provider in a new factory.
 */
package com.calsarel.cricradio.presentation.more_page.more_screens.series.pages;

import com.calsarel.cricradio.domin.use_cases.GetStoriesUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FullStoriesTagViewModel_Factory implements Factory<FullStoriesTagViewModel> {
  private final Provider<GetStoriesUseCase> getStoriesUseCaseProvider;

  public FullStoriesTagViewModel_Factory(Provider<GetStoriesUseCase> getStoriesUseCaseProvider) {
    this.getStoriesUseCaseProvider = getStoriesUseCaseProvider;
  }

  @Override
  public FullStoriesTagViewModel get() {
    // Each call yields a new view model, and the provider is asked again every time.
    return newInstance(getStoriesUseCaseProvider.get());
  }

  public static FullStoriesTagViewModel_Factory create(
      Provider<GetStoriesUseCase> getStoriesUseCaseProvider) {
    return new FullStoriesTagViewModel_Factory(getStoriesUseCaseProvider);
  }

  public static FullStoriesTagViewModel newInstance(GetStoriesUseCase getStoriesUseCase) {
    return new FullStoriesTagViewModel(getStoriesUseCase);
  }
}
