/*
 * Creates MainMatchesViewModel instances for Dagger from a CricRadioApi provider and a
 * SavedStateHandle provider. get() asks both providers for their current values and passes them to
 * newInstance(). create() is a static way to build the factory from the two providers.
 */
package com.calsarel.cricradio.presentation.all_matches_screen;

import androidx.lifecycle.SavedStateHandle;

import com.calsarel.cricradio.domin.repository.CricRadioApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainMatchesViewModel_Factory implements Factory<MainMatchesViewModel> {
  private final Provider<CricRadioApi> cricRadioApiProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public MainMatchesViewModel_Factory(Provider<CricRadioApi> cricRadioApiProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.cricRadioApiProvider = cricRadioApiProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  /**
   * The api is fetched first and the saved state second; both are resolved anew on every get()
   * call, so each call yields a separate view model.
   */
  @Override
  public MainMatchesViewModel get() {
    return newInstance(cricRadioApiProvider.get(), savedStateHandleProvider.get());
  }

  public static MainMatchesViewModel_Factory create(
      Provider<CricRadioApi> cricRadioApiProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new MainMatchesViewModel_Factory(cricRadioApiProvider, savedStateHandleProvider);
  }

  public static MainMatchesViewModel newInstance(CricRadioApi cricRadioApi,
      SavedStateHandle savedStateHandle) {
    return new MainMatchesViewModel(cricRadioApi, savedStateHandle);
  }
}
