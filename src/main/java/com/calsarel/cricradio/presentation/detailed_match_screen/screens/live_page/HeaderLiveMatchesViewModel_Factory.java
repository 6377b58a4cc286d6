/*
 * Builds HeaderLiveMatchesViewModel instances from a single provider of the scorecard use case.
 * get() takes a use case from the provider and passes it to newInstance, which calls the
 * constructor. newInstance can also be called directly with a use case already in hand. Unlike the
 * other view model factories here, it takes no saved state handle.
 */
package com.calsarel.cricradio.presentation.detailed_match_screen.screens.live_page;

import com.calsarel.cricradio.domin.use_cases.GetScoreCardsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HeaderLiveMatchesViewModel_Factory implements Factory<HeaderLiveMatchesViewModel> {
  private final Provider<GetScoreCardsUseCase> getScoreCardsUseCaseProvider;

  public HeaderLiveMatchesViewModel_Factory(
      Provider<GetScoreCardsUseCase> getScoreCardsUseCaseProvider) {
    this.getScoreCardsUseCaseProvider = getScoreCardsUseCaseProvider;
  }

  @Override
  public HeaderLiveMatchesViewModel get() {
    // Each call creates a separate view model; the provider decides whether the use case is
    // shared.
    return newInstance(getScoreCardsUseCaseProvider.get());
  }

  public static HeaderLiveMatchesViewModel_Factory create(
      Provider<GetScoreCardsUseCase> getScoreCardsUseCaseProvider) {
    return new HeaderLiveMatchesViewModel_Factory(getScoreCardsUseCaseProvider);
  }

  public static HeaderLiveMatchesViewModel newInstance(GetScoreCardsUseCase getScoreCardsUseCase) {
    return new HeaderLiveMatchesViewModel(getScoreCardsUseCase);
  }
}
