/*
 * Builds OversViewModel objects for Dagger from three providers: a SocketIO, a CricRadioApi and a
 * SavedStateHandle. get() asks each provider for a value in that order and passes them to
 * newInstance(), which calls the constructor directly, while create() only wraps the given
 * providers without reading them.
 */
package com.calsarel.cricradio.presentation.detailed_match_screen.screens.commentary_pages.overs_page;

import androidx.lifecycle.SavedStateHandle;

import com.calsarel.cricradio.domin.repository.CricRadioApi;
import com.calsarel.cricradio.domin.repository.SocketIO;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OversViewModel_Factory implements Factory<OversViewModel> {
  private final Provider<SocketIO> socketIOProvider;

  private final Provider<CricRadioApi> cricRadioApiProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public OversViewModel_Factory(Provider<SocketIO> socketIOProvider,
      Provider<CricRadioApi> cricRadioApiProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.socketIOProvider = socketIOProvider;
    this.cricRadioApiProvider = cricRadioApiProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public OversViewModel get() {
    // Nothing is cached here: each get() call reads all three providers again, so whether the
    // socket or API is shared depends on how those providers are scoped.
    return newInstance(socketIOProvider.get(), cricRadioApiProvider.get(), savedStateHandleProvider.get());
  }

  public static OversViewModel_Factory create(Provider<SocketIO> socketIOProvider,
      Provider<CricRadioApi> cricRadioApiProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new OversViewModel_Factory(socketIOProvider, cricRadioApiProvider, savedStateHandleProvider);
  }

  public static OversViewModel newInstance(SocketIO socketIO, CricRadioApi cricRadioApi,
      SavedStateHandle savedStateHandle) {
    return new OversViewModel(socketIO, cricRadioApi, savedStateHandle);
  }
}
