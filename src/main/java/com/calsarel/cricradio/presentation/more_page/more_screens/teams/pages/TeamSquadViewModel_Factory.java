/*
 * Builds TeamSquadViewModel objects for Dagger from a provider of GetTeamSquadUseCase. get()
 * fetches the use case and passes it to newInstance.
 */
package com.calsarel.cricradio.presentation.more_page.more_screens.teams.pages;

import com.calsarel.cricradio.domin.use_cases.GetTeamSquadUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TeamSquadViewModel_Factory implements Factory<TeamSquadViewModel> {
  private final Provider<GetTeamSquadUseCase> useCaseProvider;

  public TeamSquadViewModel_Factory(Provider<GetTeamSquadUseCase> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public TeamSquadViewModel get() {
    // Each call fetches a use case from the provider and constructs a separate view model around
    // it.
    return newInstance(useCaseProvider.get());
  }

  public static TeamSquadViewModel_Factory create(Provider<GetTeamSquadUseCase> useCaseProvider) {
    return new TeamSquadViewModel_Factory(useCaseProvider);
  }

  public static TeamSquadViewModel newInstance(GetTeamSquadUseCase useCase) {
    return new TeamSquadViewModel(useCase);
  }
}
