/*
 * Builds PlayerDataViewModel objects for Dagger from a GetPlayerDataUseCase provider. get reads
 * the provider and hands its value to newInstance, which invokes the constructor. create wraps a
 * provider in this factory.
 */
package com.calsarel.cricradio.presentation.more_page.more_screens.players;

import com.calsarel.cricradio.domin.use_cases.GetPlayerDataUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlayerDataViewModel_Factory implements Factory<PlayerDataViewModel> {
  private final Provider<GetPlayerDataUseCase> useCaseProvider;

  public PlayerDataViewModel_Factory(Provider<GetPlayerDataUseCase> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public PlayerDataViewModel get() {
    // Every call produces a separate view model. Whether the use case is shared depends on its own
    // scope.
    return newInstance(useCaseProvider.get());
  }

  public static PlayerDataViewModel_Factory create(Provider<GetPlayerDataUseCase> useCaseProvider) {
    return new PlayerDataViewModel_Factory(useCaseProvider);
  }

  public static PlayerDataViewModel newInstance(GetPlayerDataUseCase useCase) {
    return new PlayerDataViewModel(useCase);
  }
}
