/*
 * Creates VenueInfoViewModel for injection. create() stores providers for the venue info use case
 * and the SavedStateHandle. get() takes a value from each and passes them to newInstance(), which
 * invokes the constructor. Code that already holds both values can call newInstance() itself.
 */
package com.calsarel.cricradio.presentation.detailed_match_screen.screens.info_page;

import androidx.lifecycle.SavedStateHandle;

import com.calsarel.cricradio.domin.use_cases.GetVenueInfoUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VenueInfoViewModel_Factory implements Factory<VenueInfoViewModel> {
  /**
   * Asked again on each get(); whether the returned use case is shared depends on its binding's
   * scope.
   */
  private final Provider<GetVenueInfoUseCase> getVenueInfoUseCaseProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public VenueInfoViewModel_Factory(Provider<GetVenueInfoUseCase> getVenueInfoUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.getVenueInfoUseCaseProvider = getVenueInfoUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public VenueInfoViewModel get() {
    // Arguments are passed use case first, then state handle, in the constructor's order.
    return newInstance(getVenueInfoUseCaseProvider.get(), savedStateHandleProvider.get());
  }

  public static VenueInfoViewModel_Factory create(
      Provider<GetVenueInfoUseCase> getVenueInfoUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new VenueInfoViewModel_Factory(getVenueInfoUseCaseProvider, savedStateHandleProvider);
  }

  public static VenueInfoViewModel newInstance(GetVenueInfoUseCase getVenueInfoUseCase,
      SavedStateHandle savedStateHandle) {
    return new VenueInfoViewModel(getVenueInfoUseCase, savedStateHandle);
  }
}
