/*
 * Creates DetailedMatchViewModel objects for Dagger from three providers: a
 * GetDetailedMatchDataUseCase, a SocketIO and a SavedStateHandle. The constructor only stores the
 * providers. get resolves them in field order and hands the three values to newInstance, which
 * calls the view model's constructor. create is a static shortcut for building the factory, and
 * newInstance builds a view model from values already in hand.
 */
package com.calsarel.cricradio.presentation.detailed_match_screen;

import androidx.lifecycle.SavedStateHandle;

import com.calsarel.cricradio.domin.repository.SocketIO;
import com.calsarel.cricradio.domin.use_cases.GetDetailedMatchDataUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DetailedMatchViewModel_Factory implements Factory<DetailedMatchViewModel> {
  private final Provider<GetDetailedMatchDataUseCase> getDetailedMatchDataUseCaseProvider;

  /**
   * This is kept as a provider, so the socket object is fetched only when get runs.
   */
  private final Provider<SocketIO> socketIOProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public DetailedMatchViewModel_Factory(
      Provider<GetDetailedMatchDataUseCase> getDetailedMatchDataUseCaseProvider,
      Provider<SocketIO> socketIOProvider, Provider<SavedStateHandle> savedStateHandleProvider) {
    this.getDetailedMatchDataUseCaseProvider = getDetailedMatchDataUseCaseProvider;
    this.socketIOProvider = socketIOProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public DetailedMatchViewModel get() {
    // The argument order must match the view model constructor: use case, socket, then saved state
    // handle.
    return newInstance(getDetailedMatchDataUseCaseProvider.get(), socketIOProvider.get(), savedStateHandleProvider.get());
  }

  public static DetailedMatchViewModel_Factory create(
      Provider<GetDetailedMatchDataUseCase> getDetailedMatchDataUseCaseProvider,
      Provider<SocketIO> socketIOProvider, Provider<SavedStateHandle> savedStateHandleProvider) {
    return new DetailedMatchViewModel_Factory(getDetailedMatchDataUseCaseProvider, socketIOProvider, savedStateHandleProvider);
  }

  public static DetailedMatchViewModel newInstance(
      GetDetailedMatchDataUseCase getDetailedMatchDataUseCase, SocketIO socketIO,
      SavedStateHandle savedStateHandle) {
    return new DetailedMatchViewModel(getDetailedMatchDataUseCase, socketIO, savedStateHandle);
  }
}
