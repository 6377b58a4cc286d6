/*
 * Builds BrowseTeamsViewModel objects for Dagger from a provider of GetBrowseTeamsUseCase. get()
 * resolves the use case and hands it to newInstance, which runs the view model's constructor.
 */
package com.calsarel.cricradio.presentation.more_page.more_screens.teams;

import com.calsarel.cricradio.domin.use_cases.GetBrowseTeamsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BrowseTeamsViewModel_Factory implements Factory<BrowseTeamsViewModel> {
  private final Provider<GetBrowseTeamsUseCase> getBrowseTeamsUseCaseProvider;

  public BrowseTeamsViewModel_Factory(
      Provider<GetBrowseTeamsUseCase> getBrowseTeamsUseCaseProvider) {
    this.getBrowseTeamsUseCaseProvider = getBrowseTeamsUseCaseProvider;
  }

  @Override
  public BrowseTeamsViewModel get() {
    // The provider is asked on each get(), so each call makes a new view model with whatever use
    // case the provider returns at that moment.
    return newInstance(getBrowseTeamsUseCaseProvider.get());
  }

  public static BrowseTeamsViewModel_Factory create(
      Provider<GetBrowseTeamsUseCase> getBrowseTeamsUseCaseProvider) {
    return new BrowseTeamsViewModel_Factory(getBrowseTeamsUseCaseProvider);
  }

  /**
   * Lets callers that already hold a use case build the view model without going through a
   * provider.
   */
  public static BrowseTeamsViewModel newInstance(GetBrowseTeamsUseCase getBrowseTeamsUseCase) {
    return new BrowseTeamsViewModel(getBrowseTeamsUseCase);
  }
}
