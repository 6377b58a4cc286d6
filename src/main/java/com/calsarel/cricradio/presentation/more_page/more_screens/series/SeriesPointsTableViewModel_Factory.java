/*
 * Builds SeriesPointsTableViewModel for Dagger. It holds one provider for GetSeriesInfoUseCase and
 * one for SavedStateHandle. On each get(), it draws one value from each provider and passes them,
 * in that order, through newInstance() into the view model constructor.
 */
package com.calsarel.cricradio.presentation.more_page.more_screens.series;

import androidx.lifecycle.SavedStateHandle;

import com.calsarel.cricradio.domin.use_cases.GetSeriesInfoUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SeriesPointsTableViewModel_Factory implements Factory<SeriesPointsTableViewModel> {
  /**
   * Source of the series-info use case. It is read on every get() rather than once at construction
   * time.
   */
  private final Provider<GetSeriesInfoUseCase> getSeriesInfoUseCaseProvider;

  /**
   * Source of the SavedStateHandle, which is also read on every get(). Each view model gets
   * whatever handle the provider returns at that moment.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public SeriesPointsTableViewModel_Factory(
      Provider<GetSeriesInfoUseCase> getSeriesInfoUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.getSeriesInfoUseCaseProvider = getSeriesInfoUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  /**
   * Each call creates a separate SeriesPointsTableViewModel. Nothing is cached in this factory.
   */
  @Override
  public SeriesPointsTableViewModel get() {
    return newInstance(getSeriesInfoUseCaseProvider.get(), savedStateHandleProvider.get());
  }

  public static SeriesPointsTableViewModel_Factory create(
      Provider<GetSeriesInfoUseCase> getSeriesInfoUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new SeriesPointsTableViewModel_Factory(getSeriesInfoUseCaseProvider, savedStateHandleProvider);
  }

  /**
   * newInstance() performs no checks of its own. Any null argument is passed straight through to
   * the constructor.
   */
  public static SeriesPointsTableViewModel newInstance(GetSeriesInfoUseCase getSeriesInfoUseCase,
      SavedStateHandle savedStateHandle) {
    return new SeriesPointsTableViewModel(getSeriesInfoUseCase, savedStateHandle);
  }
}
