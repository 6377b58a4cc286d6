/*
 * Builds AllSeriesMatchesViewModel for Dagger from two providers, one for CricRadioApi and one for
 * SavedStateHandle. create() stores both providers. Each get() reads one value from each provider,
 * in constructor order, and newInstance() passes them to the view model constructor.
 */
package com.calsarel.cricradio.presentation.more_page.more_screens.series;

import androidx.lifecycle.SavedStateHandle;

import com.calsarel.cricradio.domin.repository.CricRadioApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AllSeriesMatchesViewModel_Factory implements Factory<AllSeriesMatchesViewModel> {
  private final Provider<CricRadioApi> cricRadioApiProvider;

  /**
   * Supplies the SavedStateHandle given to each new view model. This handle is where the view
   * model can read values saved for its screen.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public AllSeriesMatchesViewModel_Factory(Provider<CricRadioApi> cricRadioApiProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.cricRadioApiProvider = cricRadioApiProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  /**
   * The arguments follow the constructor order: the API first, then the handle. Swapping the
   * providers in create() would not compile, because their types differ.
   */
  @Override
  public AllSeriesMatchesViewModel get() {
    return newInstance(cricRadioApiProvider.get(), savedStateHandleProvider.get());
  }

  public static AllSeriesMatchesViewModel_Factory create(
      Provider<CricRadioApi> cricRadioApiProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new AllSeriesMatchesViewModel_Factory(cricRadioApiProvider, savedStateHandleProvider);
  }

  /**
   * Callers that already hold both dependencies can use this method to build the view model
   * without going through the providers.
   */
  public static AllSeriesMatchesViewModel newInstance(CricRadioApi cricRadioApi,
      SavedStateHandle savedStateHandle) {
    return new AllSeriesMatchesViewModel(cricRadioApi, savedStateHandle);
  }
}
