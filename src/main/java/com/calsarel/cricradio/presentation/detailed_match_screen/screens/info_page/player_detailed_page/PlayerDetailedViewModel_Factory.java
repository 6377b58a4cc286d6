/*
 * Builds PlayerDetailedViewModel instances for the dependency graph from two providers, one for
 * the player lookup use case and one for the saved state handle. get() asks each provider for a
 * value and passes both to newInstance, which calls the constructor. Callers can therefore go
 * through the provider-backed path or hand ready objects straight to newInstance.
 */
package com.calsarel.cricradio.presentation.detailed_match_screen.screens.info_page.player_detailed_page;

import androidx.lifecycle.SavedStateHandle;

import com.calsarel.cricradio.domin.use_cases.GetPlayerByNameUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlayerDetailedViewModel_Factory implements Factory<PlayerDetailedViewModel> {
  /**
   * Queried again on every get() call; the factory keeps no use case or view model of its own.
   */
  private final Provider<GetPlayerByNameUseCase> playerByNameUseCaseProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public PlayerDetailedViewModel_Factory(
      Provider<GetPlayerByNameUseCase> playerByNameUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.playerByNameUseCaseProvider = playerByNameUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public PlayerDetailedViewModel get() {
    // Each call returns a new view model; whether the use case object is reused is decided by its
    // provider, not here.
    return newInstance(playerByNameUseCaseProvider.get(), savedStateHandleProvider.get());
  }

  public static PlayerDetailedViewModel_Factory create(
      Provider<GetPlayerByNameUseCase> playerByNameUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new PlayerDetailedViewModel_Factory(playerByNameUseCaseProvider, savedStateHandleProvider);
  }

  public static PlayerDetailedViewModel newInstance(GetPlayerByNameUseCase playerByNameUseCase,
      SavedStateHandle savedStateHandle) {
    return new PlayerDetailedViewModel(playerByNameUseCase, savedStateHandle);
  }
}
