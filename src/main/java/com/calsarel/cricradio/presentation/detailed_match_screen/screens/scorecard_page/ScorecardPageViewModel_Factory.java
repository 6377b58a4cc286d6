/*
 * Builds ScorecardPageViewModel instances from three providers: the detailed scorecard use case, a
 * SocketIO repository and the saved state handle. get() reads one value from each provider and
 * passes them, in that order, to newInstance, which calls the constructor. newInstance also serves
 * callers that already hold all three objects. Every get() call returns a separate view model.
 */
package com.calsarel.cricradio.presentation.detailed_match_screen.screens.scorecard_page;

import androidx.lifecycle.SavedStateHandle;

import com.calsarel.cricradio.domin.repository.SocketIO;
import com.calsarel.cricradio.domin.use_cases.GetDetailedScoreCardsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScorecardPageViewModel_Factory implements Factory<ScorecardPageViewModel> {
  private final Provider<GetDetailedScoreCardsUseCase> getDetailedScoreCardsUseCaseProvider;

  /**
   * Whether all view models share one socket object depends on how this provider is scoped, not on
   * this factory.
   */
  private final Provider<SocketIO> socketIOProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public ScorecardPageViewModel_Factory(
      Provider<GetDetailedScoreCardsUseCase> getDetailedScoreCardsUseCaseProvider,
      Provider<SocketIO> socketIOProvider, Provider<SavedStateHandle> savedStateHandleProvider) {
    this.getDetailedScoreCardsUseCaseProvider = getDetailedScoreCardsUseCaseProvider;
    this.socketIOProvider = socketIOProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public ScorecardPageViewModel get() {
    // Arguments follow the constructor's parameter order: use case, socket, then saved state
    // handle.
    return newInstance(getDetailedScoreCardsUseCaseProvider.get(), socketIOProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Only wraps the providers; none of them is called until get() runs.
   */
  public static ScorecardPageViewModel_Factory create(
      Provider<GetDetailedScoreCardsUseCase> getDetailedScoreCardsUseCaseProvider,
      Provider<SocketIO> socketIOProvider, Provider<SavedStateHandle> savedStateHandleProvider) {
    return new ScorecardPageViewModel_Factory(getDetailedScoreCardsUseCaseProvider, socketIOProvider, savedStateHandleProvider);
  }

  public static ScorecardPageViewModel newInstance(
      GetDetailedScoreCardsUseCase getDetailedScoreCardsUseCase, SocketIO socketIO,
      SavedStateHandle savedStateHandle) {
    return new ScorecardPageViewModel(getDetailedScoreCardsUseCase, socketIO, savedStateHandle);
  }
}
