/*
 * Builds SeriesOverviewViewModel from two series overview use cases and a SavedStateHandle. The
 * constructor stores one Provider per dependency. get() asks all three at call time and passes the
 * results to newInstance, which calls the view model constructor directly. create() wraps a set of
 * providers in a new factory.
 */
package com.calsarel.cricradio.presentation.more_page.more_screens.series.pages;

import androidx.lifecycle.SavedStateHandle;

import com.calsarel.cricradio.domin.use_cases.GetSeriesOverviewByFormatUseCase;
import com.calsarel.cricradio.domin.use_cases.GetSeriesOverviewUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SeriesOverviewViewModel_Factory implements Factory<SeriesOverviewViewModel> {
  private final Provider<GetSeriesOverviewUseCase> getSeriesOverviewUseCaseProvider;

  private final Provider<GetSeriesOverviewByFormatUseCase> getSeriesOverviewByFormatUseCaseProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public SeriesOverviewViewModel_Factory(
      Provider<GetSeriesOverviewUseCase> getSeriesOverviewUseCaseProvider,
      Provider<GetSeriesOverviewByFormatUseCase> getSeriesOverviewByFormatUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.getSeriesOverviewUseCaseProvider = getSeriesOverviewUseCaseProvider;
    this.getSeriesOverviewByFormatUseCaseProvider = getSeriesOverviewByFormatUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public SeriesOverviewViewModel get() {
    // Providers are asked left to right: the overview use case, then the by-format use case, then
    // savedStateHandle; if one throws, no view model is built and later providers are not asked.
    return newInstance(getSeriesOverviewUseCaseProvider.get(), getSeriesOverviewByFormatUseCaseProvider.get(), savedStateHandleProvider.get());
  }

  public static SeriesOverviewViewModel_Factory create(
      Provider<GetSeriesOverviewUseCase> getSeriesOverviewUseCaseProvider,
      Provider<GetSeriesOverviewByFormatUseCase> getSeriesOverviewByFormatUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new SeriesOverviewViewModel_Factory(getSeriesOverviewUseCaseProvider, getSeriesOverviewByFormatUseCaseProvider, savedStateHandleProvider);
  }

  /**
   * get() builds through here too, so a change to the view model's constructor must be matched
   * here, in get(), create() and the factory constructor.
   */
  public static SeriesOverviewViewModel newInstance(
      GetSeriesOverviewUseCase getSeriesOverviewUseCase,
      GetSeriesOverviewByFormatUseCase getSeriesOverviewByFormatUseCase,
      SavedStateHandle savedStateHandle) {
    return new SeriesOverviewViewModel(getSeriesOverviewUseCase, getSeriesOverviewByFormatUseCase, savedStateHandle);
  }
}
