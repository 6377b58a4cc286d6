/*
 * Builds PlayersRunsViewModel objects for Dagger. The factory keeps one provider for the use case,
 * and each get() asks that provider for a value and passes it to the static newInstance, which
 * calls the constructor. create() and newInstance let callers build the factory or the ViewModel
 * without going through get().
 */
package com.calsarel.cricradio.presentation.common.bottom_sheets.players_4_or_6s;

import com.calsarel.cricradio.domin.use_cases.GetPlayersFourOrSixesUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlayersRunsViewModel_Factory implements Factory<PlayersRunsViewModel> {
  private final Provider<GetPlayersFourOrSixesUseCase> useCaseProvider;

  public PlayersRunsViewModel_Factory(Provider<GetPlayersFourOrSixesUseCase> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public PlayersRunsViewModel get() {
    // The use case is fetched on every call rather than once in the constructor, so get() takes
    // whatever the provider returns at that moment.
    return newInstance(useCaseProvider.get());
  }

  public static PlayersRunsViewModel_Factory create(
      Provider<GetPlayersFourOrSixesUseCase> useCaseProvider) {
    return new PlayersRunsViewModel_Factory(useCaseProvider);
  }

  public static PlayersRunsViewModel newInstance(GetPlayersFourOrSixesUseCase useCase) {
    return new PlayersRunsViewModel(useCase);
  }
}
