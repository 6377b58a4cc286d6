/*
 * Builds AnalyticsViewModel objects for Dagger from two providers, one for the analytics use case
 * and one for the SavedStateHandle. get() asks each provider for a value and passes both to
 * newInstance(), which calls the constructor directly, while create() only wraps the given
 * providers.
 */
package com.calsarel.cricradio.presentation.detailed_match_screen.screens.analytics_screen;

import androidx.lifecycle.SavedStateHandle;

import com.calsarel.cricradio.domin.use_cases.GetAnalyticsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnalyticsViewModel_Factory implements Factory<AnalyticsViewModel> {
  private final Provider<GetAnalyticsUseCase> useCaseProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public AnalyticsViewModel_Factory(Provider<GetAnalyticsUseCase> useCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.useCaseProvider = useCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public AnalyticsViewModel get() {
    // Nothing is cached in the factory: each call reads both providers again, so the providers'
    // scoping decides whether instances are shared.
    return newInstance(useCaseProvider.get(), savedStateHandleProvider.get());
  }

  public static AnalyticsViewModel_Factory create(
      Provider<GetAnalyticsUseCase> useCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new AnalyticsViewModel_Factory(useCaseProvider, savedStateHandleProvider);
  }

  public static AnalyticsViewModel newInstance(GetAnalyticsUseCase useCase,
      SavedStateHandle savedStateHandle) {
    return new AnalyticsViewModel(useCase, savedStateHandle);
  }
}
