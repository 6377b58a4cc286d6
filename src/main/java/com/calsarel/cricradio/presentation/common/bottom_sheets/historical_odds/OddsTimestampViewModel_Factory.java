/*
 * Builds OddsTimestampViewModel from an OddsTimeStampUseCase and a SavedStateHandle. Each is held
 * as a Provider and resolved only when get() runs, and create() returns a new factory wrapping the
 * two providers.
 */
package com.calsarel.cricradio.presentation.common.bottom_sheets.historical_odds;

import androidx.lifecycle.SavedStateHandle;

import com.calsarel.cricradio.domin.use_cases.OddsTimeStampUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OddsTimestampViewModel_Factory implements Factory<OddsTimestampViewModel> {
  private final Provider<OddsTimeStampUseCase> useCaseProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public OddsTimestampViewModel_Factory(Provider<OddsTimeStampUseCase> useCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.useCaseProvider = useCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public OddsTimestampViewModel get() {
    // Both providers are called afresh on every get(), the use case first and then the saved
    // state, and their results are passed in the constructor's parameter order. Whether separate
    // view models share either object depends on how each provider is scoped.
    return newInstance(useCaseProvider.get(), savedStateHandleProvider.get());
  }

  public static OddsTimestampViewModel_Factory create(
      Provider<OddsTimeStampUseCase> useCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new OddsTimestampViewModel_Factory(useCaseProvider, savedStateHandleProvider);
  }

  /**
   * Takes both dependencies already resolved, for callers that do not go through the providers.
   */
  public static OddsTimestampViewModel newInstance(OddsTimeStampUseCase useCase,
      SavedStateHandle savedStateHandle) {
    return new OddsTimestampViewModel(useCase, savedStateHandle);
  }
}
