/*
 * Builds RankingViewModel for Dagger. create() wraps a provider of GetRankingsUseCase, and get()
 * pulls one use case from that provider and hands it to newInstance(), which calls the view model
 * constructor directly.
 */
package com.calsarel.cricradio.presentation.more_page.more_screens.ranking;

import com.calsarel.cricradio.domin.use_cases.GetRankingsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RankingViewModel_Factory implements Factory<RankingViewModel> {
  private final Provider<GetRankingsUseCase> getRankingsUseCaseProvider;

  public RankingViewModel_Factory(Provider<GetRankingsUseCase> getRankingsUseCaseProvider) {
    this.getRankingsUseCaseProvider = getRankingsUseCaseProvider;
  }

  /**
   * The provider is asked again on every call, so each get() returns a new view model. Whether the
   * use case inside is shared depends on how its provider is bound.
   */
  @Override
  public RankingViewModel get() {
    return newInstance(getRankingsUseCaseProvider.get());
  }

  public static RankingViewModel_Factory create(
      Provider<GetRankingsUseCase> getRankingsUseCaseProvider) {
    return new RankingViewModel_Factory(getRankingsUseCaseProvider);
  }

  public static RankingViewModel newInstance(GetRankingsUseCase getRankingsUseCase) {
    return new RankingViewModel(getRankingsUseCase);
  }
}
