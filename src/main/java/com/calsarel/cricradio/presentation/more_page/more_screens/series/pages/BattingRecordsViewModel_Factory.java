/*
 * Builds BattingRecordsViewModel instances from eight dependencies: seven batting records use
 * cases and a SavedStateHandle. The constructor stores one Provider per dependency. get() asks
 * every provider at call time and passes the results to newInstance, which calls the view model
 * constructor directly. create() wraps a set of providers in a new factory, so callers can keep a
 * factory and call get() repeatedly, or build a view model from objects they already hold through
 * newInstance.
 */
package com.calsarel.cricradio.presentation.more_page.more_screens.series.pages;

import androidx.lifecycle.SavedStateHandle;

import com.calsarel.cricradio.domin.use_cases.records.GetBattingAverageUseCase;
import com.calsarel.cricradio.domin.use_cases.records.GetBattingStrikeRateUseCase;
import com.calsarel.cricradio.domin.use_cases.records.GetHighestScoresUseCase;
import com.calsarel.cricradio.domin.use_cases.records.GetMostFiftiesUseCase;
import com.calsarel.cricradio.domin.use_cases.records.GetMostHundredsUseCase;
import com.calsarel.cricradio.domin.use_cases.records.GetMostRunsUseCase;
import com.calsarel.cricradio.domin.use_cases.records.GetMostSixesUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BattingRecordsViewModel_Factory implements Factory<BattingRecordsViewModel> {
  /**
   * Providers are held instead of resolved objects, so nothing is fetched until get() runs; each
   * get() asks every provider again, so whether two view models share a use case depends on how
   * each provider is scoped.
   */
  private final Provider<GetMostRunsUseCase> getMostRunsUseCaseProvider;

  private final Provider<GetHighestScoresUseCase> getHighestScoresUseCaseProvider;

  private final Provider<GetBattingAverageUseCase> getBattingAverageUseCaseProvider;

  private final Provider<GetBattingStrikeRateUseCase> getBattingStrikeRateUseCaseProvider;

  private final Provider<GetMostHundredsUseCase> getMostHundredsUseCaseProvider;

  private final Provider<GetMostFiftiesUseCase> getMostFiftiesUseCaseProvider;

  private final Provider<GetMostSixesUseCase> getMostSixesUseCaseProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Stores the providers as given and checks none of them, so a null provider only fails when
   * get() calls it.
   */
  public BattingRecordsViewModel_Factory(
      Provider<GetMostRunsUseCase> getMostRunsUseCaseProvider,
      Provider<GetHighestScoresUseCase> getHighestScoresUseCaseProvider,
      Provider<GetBattingAverageUseCase> getBattingAverageUseCaseProvider,
      Provider<GetBattingStrikeRateUseCase> getBattingStrikeRateUseCaseProvider,
      Provider<GetMostHundredsUseCase> getMostHundredsUseCaseProvider,
      Provider<GetMostFiftiesUseCase> getMostFiftiesUseCaseProvider,
      Provider<GetMostSixesUseCase> getMostSixesUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.getMostRunsUseCaseProvider = getMostRunsUseCaseProvider;
    this.getHighestScoresUseCaseProvider = getHighestScoresUseCaseProvider;
    this.getBattingAverageUseCaseProvider = getBattingAverageUseCaseProvider;
    this.getBattingStrikeRateUseCaseProvider = getBattingStrikeRateUseCaseProvider;
    this.getMostHundredsUseCaseProvider = getMostHundredsUseCaseProvider;
    this.getMostFiftiesUseCaseProvider = getMostFiftiesUseCaseProvider;
    this.getMostSixesUseCaseProvider = getMostSixesUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public BattingRecordsViewModel get() {
    // Arguments are evaluated left to right, so providers are asked in constructor-parameter
    // order, from the most-runs use case to savedStateHandle; if one throws, no view model is
    // built and the providers after it are not asked.
    return newInstance(getMostRunsUseCaseProvider.get(), getHighestScoresUseCaseProvider.get(), getBattingAverageUseCaseProvider.get(), getBattingStrikeRateUseCaseProvider.get(), getMostHundredsUseCaseProvider.get(), getMostFiftiesUseCaseProvider.get(), getMostSixesUseCaseProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Static counterpart of the constructor; every parameter has a distinct type, so passing
   * providers in the wrong order fails type checking instead of silently swapping dependencies.
   */
  public static BattingRecordsViewModel_Factory create(
      Provider<GetMostRunsUseCase> getMostRunsUseCaseProvider,
      Provider<GetHighestScoresUseCase> getHighestScoresUseCaseProvider,
      Provider<GetBattingAverageUseCase> getBattingAverageUseCaseProvider,
      Provider<GetBattingStrikeRateUseCase> getBattingStrikeRateUseCaseProvider,
      Provider<GetMostHundredsUseCase> getMostHundredsUseCaseProvider,
      Provider<GetMostFiftiesUseCase> getMostFiftiesUseCaseProvider,
      Provider<GetMostSixesUseCase> getMostSixesUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new BattingRecordsViewModel_Factory(getMostRunsUseCaseProvider, getHighestScoresUseCaseProvider, getBattingAverageUseCaseProvider, getBattingStrikeRateUseCaseProvider, getMostHundredsUseCaseProvider, getMostFiftiesUseCaseProvider, getMostSixesUseCaseProvider, savedStateHandleProvider);
  }

  /**
   * get() also builds through here, so there is a single construction site; a change to the view
   * model's constructor must be matched here, in get(), create() and the factory constructor.
   */
  public static BattingRecordsViewModel newInstance(GetMostRunsUseCase getMostRunsUseCase,
      GetHighestScoresUseCase getHighestScoresUseCase,
      GetBattingAverageUseCase getBattingAverageUseCase,
      GetBattingStrikeRateUseCase getBattingStrikeRateUseCase,
      GetMostHundredsUseCase getMostHundredsUseCase, GetMostFiftiesUseCase getMostFiftiesUseCase,
      GetMostSixesUseCase getMostSixesUseCase, SavedStateHandle savedStateHandle) {
    return new BattingRecordsViewModel(getMostRunsUseCase, getHighestScoresUseCase, getBattingAverageUseCase, getBattingStrikeRateUseCase, getMostHundredsUseCase, getMostFiftiesUseCase, getMostSixesUseCase, savedStateHandle);
  }
}
