/*
 * Builds BallByBallOddsViewModel for Dagger from two providers, one for GetBallByBallOddsUseCase
 * and one for SavedStateHandle. get() resolves both and forwards them to newInstance in the
 * constructor's order, use case first and handle second. create() pairs two providers into a new
 * factory, and newInstance lets a caller that already holds both objects build the view model
 * without any provider.
 */
package com.calsarel.cricradio.presentation.graphs_charts.probability_graph;

import androidx.lifecycle.SavedStateHandle;

import com.calsarel.cricradio.domin.use_cases.GetBallByBallOddsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BallByBallOddsViewModel_Factory implements Factory<BallByBallOddsViewModel> {
  /**
   * The two provider fields are fixed at construction and are only read after that.
   */
  private final Provider<GetBallByBallOddsUseCase> getBallByBallOddsUseCaseProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public BallByBallOddsViewModel_Factory(
      Provider<GetBallByBallOddsUseCase> getBallByBallOddsUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.getBallByBallOddsUseCaseProvider = getBallByBallOddsUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public BallByBallOddsViewModel get() {
    // Java evaluates the arguments left to right, so the use-case provider is always called before
    // the handle provider on each get().
    return newInstance(getBallByBallOddsUseCaseProvider.get(), savedStateHandleProvider.get());
  }

  public static BallByBallOddsViewModel_Factory create(
      Provider<GetBallByBallOddsUseCase> getBallByBallOddsUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new BallByBallOddsViewModel_Factory(getBallByBallOddsUseCaseProvider, savedStateHandleProvider);
  }

  /**
   * The parameter order matches the constructor call below. Because the two types differ, a
   * mismatch would fail to compile rather than pass the wrong object.
   */
  public static BallByBallOddsViewModel newInstance(
      GetBallByBallOddsUseCase getBallByBallOddsUseCase, SavedStateHandle savedStateHandle) {
    return new BallByBallOddsViewModel(getBallByBallOddsUseCase, savedStateHandle);
  }
}
