/*
 * Builds SessionHighlightViewModel instances for dependency injection. The graph passes two
 * providers to create(), which wraps them. Each get() then pulls a use case and a SavedStateHandle
 * from those providers and hands both to newInstance(), which calls the constructor. newInstance()
 * can also be called directly when both values are already at hand.
 */
package com.calsarel.cricradio.presentation.detailed_match_screen.screens.common.session_highlights;

import androidx.lifecycle.SavedStateHandle;

import com.calsarel.cricradio.domin.use_cases.GetSessionHighlightUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionHighlightViewModel_Factory implements Factory<SessionHighlightViewModel> {
  /**
   * Queried again on every get(); whether the same use case object comes back each time depends on
   * how its binding is scoped.
   */
  private final Provider<GetSessionHighlightUseCase> getSessionHighlightUseCaseProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public SessionHighlightViewModel_Factory(
      Provider<GetSessionHighlightUseCase> getSessionHighlightUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.getSessionHighlightUseCaseProvider = getSessionHighlightUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public SessionHighlightViewModel get() {
    // The use case is fetched before the SavedStateHandle, matching the constructor's parameter
    // order in newInstance().
    return newInstance(getSessionHighlightUseCaseProvider.get(), savedStateHandleProvider.get());
  }

  public static SessionHighlightViewModel_Factory create(
      Provider<GetSessionHighlightUseCase> getSessionHighlightUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new SessionHighlightViewModel_Factory(getSessionHighlightUseCaseProvider, savedStateHandleProvider);
  }

  public static SessionHighlightViewModel newInstance(
      GetSessionHighlightUseCase getSessionHighlightUseCase, SavedStateHandle savedStateHandle) {
    return new SessionHighlightViewModel(getSessionHighlightUseCase, savedStateHandle);
  }
}
