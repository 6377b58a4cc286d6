/*
 * Creates MatchInfoViewModel for injection. create() keeps providers for the match info use case
 * and the SavedStateHandle. get() obtains a value from each and forwards them to newInstance(),
 * which runs the constructor. Calling newInstance() directly skips the providers entirely.
 */
package com.calsarel.cricradio.presentation.detailed_match_screen.screens.info_page;

import androidx.lifecycle.SavedStateHandle;

import com.calsarel.cricradio.domin.use_cases.GetMatchInfoUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MatchInfoViewModel_Factory implements Factory<MatchInfoViewModel> {
  /**
   * Consulted on each get(); its binding's scope decides whether the use case is shared between
   * view models.
   */
  private final Provider<GetMatchInfoUseCase> getMatchInfoUseCaseProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public MatchInfoViewModel_Factory(Provider<GetMatchInfoUseCase> getMatchInfoUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.getMatchInfoUseCaseProvider = getMatchInfoUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public MatchInfoViewModel get() {
    // The use case comes first and the state handle second, matching the constructor's parameter
    // order.
    return newInstance(getMatchInfoUseCaseProvider.get(), savedStateHandleProvider.get());
  }

  public static MatchInfoViewModel_Factory create(
      Provider<GetMatchInfoUseCase> getMatchInfoUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new MatchInfoViewModel_Factory(getMatchInfoUseCaseProvider, savedStateHandleProvider);
  }

  public static MatchInfoViewModel newInstance(GetMatchInfoUseCase getMatchInfoUseCase,
      SavedStateHandle savedStateHandle) {
    return new MatchInfoViewModel(getMatchInfoUseCase, savedStateHandle);
  }
}
