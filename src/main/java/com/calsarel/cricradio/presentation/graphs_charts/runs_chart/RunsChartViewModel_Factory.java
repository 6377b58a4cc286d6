/*
 * Builds RunsChartViewModel objects from two providers, one for GetRunsChartUseCase and one for
 * SavedStateHandle. get() resolves each and passes both to newInstance, which calls the
 * constructor. create() builds a factory around given providers, and newInstance builds the view
 * model from ready objects.
 */
package com.calsarel.cricradio.presentation.graphs_charts.runs_chart;

import androidx.lifecycle.SavedStateHandle;

import com.calsarel.cricradio.domin.use_cases.GetRunsChartUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RunsChartViewModel_Factory implements Factory<RunsChartViewModel> {
  /**
   * The field is named runsChartUseCaseProvider, but it provides a GetRunsChartUseCase. Both
   * provider fields are final and are only read after construction.
   */
  private final Provider<GetRunsChartUseCase> runsChartUseCaseProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public RunsChartViewModel_Factory(
      Provider<GetRunsChartUseCase> runsChartUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.runsChartUseCaseProvider = runsChartUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public RunsChartViewModel get() {
    // Both providers are called anew on each get(), the use case first by left-to-right argument
    // evaluation. Each view model therefore gets whatever the providers yield at that moment.
    return newInstance(runsChartUseCaseProvider.get(), savedStateHandleProvider.get());
  }

  public static RunsChartViewModel_Factory create(
      Provider<GetRunsChartUseCase> runsChartUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new RunsChartViewModel_Factory(runsChartUseCaseProvider, savedStateHandleProvider);
  }

  /**
   * The argument order must follow the constructor's: use case, then handle.
   */
  public static RunsChartViewModel newInstance(GetRunsChartUseCase runsChartUseCase,
      SavedStateHandle savedStateHandle) {
    return new RunsChartViewModel(runsChartUseCase, savedStateHandle);
  }
}
