/*
 * Builds BowlingRecordsViewModel instances from seven dependencies: six bowling records use cases
 * and a SavedStateHandle. The constructor stores one Provider per dependency. get() asks every
 * provider at call time and passes the results to newInstance, which calls the view model
 * constructor directly. create() wraps a set of providers in a new factory, so callers can keep a
 * factory and call get() repeatedly, or build a view model from objects they already hold through
 * newInstance.
 */
package com.calsarel.cricradio.presentation.more_page.more_screens.series.pages;

import androidx.lifecycle.SavedStateHandle;

import com.calsarel.cricradio.domin.use_cases.records.GetBestBowlingAverageUseCase;
import com.calsarel.cricradio.domin.use_cases.records.GetBestBowlingStrikeRateUseCase;
import com.calsarel.cricradio.domin.use_cases.records.GetBestBowlingUseCase;
import com.calsarel.cricradio.domin.use_cases.records.GetBestEconomyUseCase;
import com.calsarel.cricradio.domin.use_cases.records.GetMostFiveWicketsHaulUseCase;
import com.calsarel.cricradio.domin.use_cases.records.GetMostWicketsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BowlingRecordsViewModel_Factory implements Factory<BowlingRecordsViewModel> {
  /**
   * Providers are held instead of resolved objects, so nothing is fetched until get() runs; each
   * get() asks every provider again, so sharing of a use case between view models depends on the
   * provider's scoping.
   */
  private final Provider<GetMostWicketsUseCase> getMostWicketsUseCaseProvider;

  private final Provider<GetBestBowlingAverageUseCase> getBestBowlingAverageUseCaseProvider;

  private final Provider<GetBestBowlingUseCase> getBestBowlingUseCaseProvider;

  private final Provider<GetMostFiveWicketsHaulUseCase> getMostFiveWicketsHaulUseCaseProvider;

  private final Provider<GetBestEconomyUseCase> getBestEconomyUseCaseProvider;

  private final Provider<GetBestBowlingStrikeRateUseCase> getBestBowlingStrikeRateUseCaseProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Stores the providers as given and checks none of them, so a null provider only fails when
   * get() calls it.
   */
  public BowlingRecordsViewModel_Factory(
      Provider<GetMostWicketsUseCase> getMostWicketsUseCaseProvider,
      Provider<GetBestBowlingAverageUseCase> getBestBowlingAverageUseCaseProvider,
      Provider<GetBestBowlingUseCase> getBestBowlingUseCaseProvider,
      Provider<GetMostFiveWicketsHaulUseCase> getMostFiveWicketsHaulUseCaseProvider,
      Provider<GetBestEconomyUseCase> getBestEconomyUseCaseProvider,
      Provider<GetBestBowlingStrikeRateUseCase> getBestBowlingStrikeRateUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.getMostWicketsUseCaseProvider = getMostWicketsUseCaseProvider;
    this.getBestBowlingAverageUseCaseProvider = getBestBowlingAverageUseCaseProvider;
    this.getBestBowlingUseCaseProvider = getBestBowlingUseCaseProvider;
    this.getMostFiveWicketsHaulUseCaseProvider = getMostFiveWicketsHaulUseCaseProvider;
    this.getBestEconomyUseCaseProvider = getBestEconomyUseCaseProvider;
    this.getBestBowlingStrikeRateUseCaseProvider = getBestBowlingStrikeRateUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public BowlingRecordsViewModel get() {
    // Providers are asked left to right in constructor-parameter order, from the most-wickets use
    // case to savedStateHandle; if one throws, no view model is built and later providers are not
    // asked.
    return newInstance(getMostWicketsUseCaseProvider.get(), getBestBowlingAverageUseCaseProvider.get(), getBestBowlingUseCaseProvider.get(), getMostFiveWicketsHaulUseCaseProvider.get(), getBestEconomyUseCaseProvider.get(), getBestBowlingStrikeRateUseCaseProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Static counterpart of the constructor; each parameter has a distinct type, so a reordered
   * argument fails type checking instead of swapping dependencies.
   */
  public static BowlingRecordsViewModel_Factory create(
      Provider<GetMostWicketsUseCase> getMostWicketsUseCaseProvider,
      Provider<GetBestBowlingAverageUseCase> getBestBowlingAverageUseCaseProvider,
      Provider<GetBestBowlingUseCase> getBestBowlingUseCaseProvider,
      Provider<GetMostFiveWicketsHaulUseCase> getMostFiveWicketsHaulUseCaseProvider,
      Provider<GetBestEconomyUseCase> getBestEconomyUseCaseProvider,
      Provider<GetBestBowlingStrikeRateUseCase> getBestBowlingStrikeRateUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new BowlingRecordsViewModel_Factory(getMostWicketsUseCaseProvider, getBestBowlingAverageUseCaseProvider, getBestBowlingUseCaseProvider, getMostFiveWicketsHaulUseCaseProvider, getBestEconomyUseCaseProvider, getBestBowlingStrikeRateUseCaseProvider, savedStateHandleProvider);
  }

  /**
   * get() builds through here too, so any change to the view model's constructor must be matched
   * here, in get(), create() and the factory constructor.
   */
  public static BowlingRecordsViewModel newInstance(GetMostWicketsUseCase getMostWicketsUseCase,
      GetBestBowlingAverageUseCase getBestBowlingAverageUseCase,
      GetBestBowlingUseCase getBestBowlingUseCase,
      GetMostFiveWicketsHaulUseCase getMostFiveWicketsHaulUseCase,
      GetBestEconomyUseCase getBestEconomyUseCase,
      GetBestBowlingStrikeRateUseCase getBestBowlingStrikeRateUseCase,
      SavedStateHandle savedStateHandle) {
    return new BowlingRecordsViewModel(getMostWicketsUseCase, getBestBowlingAverageUseCase, getBestBowlingUseCase, getMostFiveWicketsHaulUseCase, getBestEconomyUseCase, getBestBowlingStrikeRateUseCase, savedStateHandle);
  }
}
