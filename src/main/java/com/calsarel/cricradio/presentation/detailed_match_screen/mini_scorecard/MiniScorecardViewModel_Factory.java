/*
 * Supplies MiniScorecardViewModel objects to Dagger from three providers: a
 * GetMiniScorecardUseCase, a SocketIO and a SavedStateHandle. Construction only stores the
 * providers. Each get call pulls one value from each provider in field order and passes them to
 * newInstance, which invokes the constructor. The static create builds the factory, and
 * newInstance builds the view model straight from ready values.
 */
package com.calsarel.cricradio.presentation.detailed_match_screen.mini_scorecard;

import androidx.lifecycle.SavedStateHandle;

import com.calsarel.cricradio.domin.repository.SocketIO;
import com.calsarel.cricradio.domin.use_cases.GetMiniScorecardUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MiniScorecardViewModel_Factory implements Factory<MiniScorecardViewModel> {
  private final Provider<GetMiniScorecardUseCase> getMiniScorecardUseCaseProvider;

  private final Provider<SocketIO> socketIOProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public MiniScorecardViewModel_Factory(
      Provider<GetMiniScorecardUseCase> getMiniScorecardUseCaseProvider,
      Provider<SocketIO> socketIOProvider, Provider<SavedStateHandle> savedStateHandleProvider) {
    this.getMiniScorecardUseCaseProvider = getMiniScorecardUseCaseProvider;
    this.socketIOProvider = socketIOProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public MiniScorecardViewModel get() {
    // Nothing is cached: a second call asks all three providers again and returns a separate view
    // model.
    return newInstance(getMiniScorecardUseCaseProvider.get(), socketIOProvider.get(), savedStateHandleProvider.get());
  }

  public static MiniScorecardViewModel_Factory create(
      Provider<GetMiniScorecardUseCase> getMiniScorecardUseCaseProvider,
      Provider<SocketIO> socketIOProvider, Provider<SavedStateHandle> savedStateHandleProvider) {
    return new MiniScorecardViewModel_Factory(getMiniScorecardUseCaseProvider, socketIOProvider, savedStateHandleProvider);
  }

  public static MiniScorecardViewModel newInstance(
      GetMiniScorecardUseCase getMiniScorecardUseCase, SocketIO socketIO,
      SavedStateHandle savedStateHandle) {
    // The parameter order mirrors the constructor: use case, socket, then handle.
    return new MiniScorecardViewModel(getMiniScorecardUseCase, socketIO, savedStateHandle);
  }
}
