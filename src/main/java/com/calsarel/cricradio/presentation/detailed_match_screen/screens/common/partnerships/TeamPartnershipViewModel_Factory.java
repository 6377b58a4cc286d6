/*
 * Builds TeamPartnershipViewModel objects for Dagger from a single provider of the partnership use
 * case; unlike the other ViewModels here it takes no SavedStateHandle. get() reads the provider
 * once per call and passes the value to newInstance(), which calls the constructor, while create()
 * only stores the provider.
 */
package com.calsarel.cricradio.presentation.detailed_match_screen.screens.common.partnerships;

import com.calsarel.cricradio.domin.use_cases.GetTeamPartnershipUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TeamPartnershipViewModel_Factory implements Factory<TeamPartnershipViewModel> {
  private final Provider<GetTeamPartnershipUseCase> useCaseProvider;

  public TeamPartnershipViewModel_Factory(
      Provider<GetTeamPartnershipUseCase> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public TeamPartnershipViewModel get() {
    return newInstance(useCaseProvider.get());
  }

  public static TeamPartnershipViewModel_Factory create(
      Provider<GetTeamPartnershipUseCase> useCaseProvider) {
    return new TeamPartnershipViewModel_Factory(useCaseProvider);
  }

  public static TeamPartnershipViewModel newInstance(GetTeamPartnershipUseCase useCase) {
    return new TeamPartnershipViewModel(useCase);
  }
}
