/*
 * Builds HighlightsViewModel instances for injection. create() stores providers for the
 * CricRadioApi and the SavedStateHandle. get() draws one of each and passes them to newInstance(),
 * which calls the constructor directly. Unlike the other view models, this one takes the API
 * itself rather than a use case.
 */
package com.calsarel.cricradio.presentation.detailed_match_screen.screens.highlights_page;

import androidx.lifecycle.SavedStateHandle;

import com.calsarel.cricradio.domin.repository.CricRadioApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HighlightsViewModel_Factory implements Factory<HighlightsViewModel> {
  /**
   * Read again on every get(); whether it yields a shared CricRadioApi depends on that binding's
   * scope.
   */
  private final Provider<CricRadioApi> cricRadioApiProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public HighlightsViewModel_Factory(Provider<CricRadioApi> cricRadioApiProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.cricRadioApiProvider = cricRadioApiProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public HighlightsViewModel get() {
    // Arguments follow the constructor's order: API first, then state handle.
    return newInstance(cricRadioApiProvider.get(), savedStateHandleProvider.get());
  }

  public static HighlightsViewModel_Factory create(Provider<CricRadioApi> cricRadioApiProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new HighlightsViewModel_Factory(cricRadioApiProvider, savedStateHandleProvider);
  }

  public static HighlightsViewModel newInstance(CricRadioApi cricRadioApi,
      SavedStateHandle savedStateHandle) {
    return new HighlightsViewModel(cricRadioApi, savedStateHandle);
  }
}
