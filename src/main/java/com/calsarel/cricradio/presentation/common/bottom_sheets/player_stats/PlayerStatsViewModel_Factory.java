/*
 * Builds PlayerStatsViewModel from a GetPlayerStatsUseCase supplied through a Provider. create()
 * wraps the given provider in a new factory, and each get() makes a new view model.
 */
package com.calsarel.cricradio.presentation.common.bottom_sheets.player_stats;

import com.calsarel.cricradio.domin.use_cases.GetPlayerStatsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlayerStatsViewModel_Factory implements Factory<PlayerStatsViewModel> {
  private final Provider<GetPlayerStatsUseCase> useCaseProvider;

  public PlayerStatsViewModel_Factory(Provider<GetPlayerStatsUseCase> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public PlayerStatsViewModel get() {
    // The provider is asked again on every get(), so whether view models share one use case
    // depends only on the provider's scope.
    return newInstance(useCaseProvider.get());
  }

  public static PlayerStatsViewModel_Factory create(
      Provider<GetPlayerStatsUseCase> useCaseProvider) {
    return new PlayerStatsViewModel_Factory(useCaseProvider);
  }

  /**
   * Takes an already resolved use case and skips the provider.
   */
  public static PlayerStatsViewModel newInstance(GetPlayerStatsUseCase useCase) {
    return new PlayerStatsViewModel(useCase);
  }
}
