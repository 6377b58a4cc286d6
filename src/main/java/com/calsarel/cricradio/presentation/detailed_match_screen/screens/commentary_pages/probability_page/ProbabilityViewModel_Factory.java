/*
 * Builds ProbabilityViewModel objects for Dagger from providers of a SocketIO, a CricRadioApi and
 * a SavedStateHandle. get() reads the three providers in that order and passes the values to
 * newInstance(), which calls the constructor directly. create() only stores the providers, so
 * nothing is resolved until get() runs.
 */
package com.calsarel.cricradio.presentation.detailed_match_screen.screens.commentary_pages.probability_page;

import androidx.lifecycle.SavedStateHandle;

import com.calsarel.cricradio.domin.repository.CricRadioApi;
import com.calsarel.cricradio.domin.repository.SocketIO;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProbabilityViewModel_Factory implements Factory<ProbabilityViewModel> {
  private final Provider<SocketIO> socketIOProvider;

  private final Provider<CricRadioApi> cricRadioApiProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public ProbabilityViewModel_Factory(Provider<SocketIO> socketIOProvider,
      Provider<CricRadioApi> cricRadioApiProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.socketIOProvider = socketIOProvider;
    this.cricRadioApiProvider = cricRadioApiProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public ProbabilityViewModel get() {
    // Each call reads every provider again, and nothing is cached in the factory, so sharing of
    // the socket or API depends only on the providers' scope.
    return newInstance(socketIOProvider.get(), cricRadioApiProvider.get(), savedStateHandleProvider.get());
  }

  public static ProbabilityViewModel_Factory create(Provider<SocketIO> socketIOProvider,
      Provider<CricRadioApi> cricRadioApiProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new ProbabilityViewModel_Factory(socketIOProvider, cricRadioApiProvider, savedStateHandleProvider);
  }

  public static ProbabilityViewModel newInstance(SocketIO socketIO, CricRadioApi cricRadioApi,
      SavedStateHandle savedStateHandle) {
    return new ProbabilityViewModel(socketIO, cricRadioApi, savedStateHandle);
  }
}
