/*
 * Builds FullStoriesViewModel objects for Dagger. The factory keeps a Provider of
 * GetStoriesUseCase, and each get() takes a use case from it and passes it to newInstance, which
 * calls the constructor. The static create() and newInstance() let callers skip either the factory
 * object or the Provider.
 */
package com.calsarel.cricradio.presentation.full_sss.stories;

import com.calsarel.cricradio.domin.use_cases.GetStoriesUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FullStoriesViewModel_Factory implements Factory<FullStoriesViewModel> {
  private final Provider<GetStoriesUseCase> getStoriesUseCaseProvider;

  public FullStoriesViewModel_Factory(Provider<GetStoriesUseCase> getStoriesUseCaseProvider) {
    this.getStoriesUseCaseProvider = getStoriesUseCaseProvider;
  }

  @Override
  public FullStoriesViewModel get() {
    // The provider is asked on every call, so each get() makes a new view model. Whether the use
    // case is shared depends on the provider.
    return newInstance(getStoriesUseCaseProvider.get());
  }

  public static FullStoriesViewModel_Factory create(
      Provider<GetStoriesUseCase> getStoriesUseCaseProvider) {
    return new FullStoriesViewModel_Factory(getStoriesUseCaseProvider);
  }

  public static FullStoriesViewModel newInstance(GetStoriesUseCase getStoriesUseCase) {
    return new FullStoriesViewModel(getStoriesUseCase);
  }
}
