/*
 * Builds MatchSquadViewModel instances from a match info use case provider and a saved state
 * handle provider. get() reads both providers and passes the values to newInstance, which calls
 * the constructor. newInstance also works on its own when both objects are already available.
 */
package com.calsarel.cricradio.presentation.detailed_match_screen.screens.squad_page;

import androidx.lifecycle.SavedStateHandle;

import com.calsarel.cricradio.domin.use_cases.GetMatchInfoUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MatchSquadViewModel_Factory implements Factory<MatchSquadViewModel> {
  /**
   * Called again on each get(); this factory stores no use case itself.
   */
  private final Provider<GetMatchInfoUseCase> getMatchInfoUseCaseProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public MatchSquadViewModel_Factory(
      Provider<GetMatchInfoUseCase> getMatchInfoUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.getMatchInfoUseCaseProvider = getMatchInfoUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public MatchSquadViewModel get() {
    // Each call produces a new view model, with arguments in constructor order.
    return newInstance(getMatchInfoUseCaseProvider.get(), savedStateHandleProvider.get());
  }

  public static MatchSquadViewModel_Factory create(
      Provider<GetMatchInfoUseCase> getMatchInfoUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new MatchSquadViewModel_Factory(getMatchInfoUseCaseProvider, savedStateHandleProvider);
  }

  public static MatchSquadViewModel newInstance(GetMatchInfoUseCase getMatchInfoUseCase,
      SavedStateHandle savedStateHandle) {
    return new MatchSquadViewModel(getMatchInfoUseCase, savedStateHandle);
  }
}
