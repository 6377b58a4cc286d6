/*
 * Builds DetailedMatchLeanViewModel instances for Dagger from two providers, a
 * GetMatchDetailsLeanUseCase and a SavedStateHandle. get asks each provider for a value and passes
 * both to newInstance, which calls the constructor. The static create and newInstance let other
 * code build either the factory or the view model directly.
 */
package com.calsarel.cricradio.presentation.detailed_match_screen;

import androidx.lifecycle.SavedStateHandle;

import com.calsarel.cricradio.domin.use_cases.GetMatchDetailsLeanUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DetailedMatchLeanViewModel_Factory implements Factory<DetailedMatchLeanViewModel> {
  private final Provider<GetMatchDetailsLeanUseCase> useCaseProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public DetailedMatchLeanViewModel_Factory(
      Provider<GetMatchDetailsLeanUseCase> useCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.useCaseProvider = useCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public DetailedMatchLeanViewModel get() {
    // Both providers are queried on every call, so each view model gets whatever objects the
    // providers return at that moment.
    return newInstance(useCaseProvider.get(), savedStateHandleProvider.get());
  }

  public static DetailedMatchLeanViewModel_Factory create(
      Provider<GetMatchDetailsLeanUseCase> useCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new DetailedMatchLeanViewModel_Factory(useCaseProvider, savedStateHandleProvider);
  }

  public static DetailedMatchLeanViewModel newInstance(GetMatchDetailsLeanUseCase useCase,
      SavedStateHandle savedStateHandle) {
    return new DetailedMatchLeanViewModel(useCase, savedStateHandle);
  }
}
