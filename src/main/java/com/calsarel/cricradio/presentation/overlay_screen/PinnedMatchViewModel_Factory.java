/*
 * Builds PinnedMatchViewModel objects for Dagger from a provider of GetPinnedMatchUseCase. get()
 * resolves the use case, and newInstance calls the constructor.
 */
package com.calsarel.cricradio.presentation.overlay_screen;

import com.calsarel.cricradio.domin.use_cases.GetPinnedMatchUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PinnedMatchViewModel_Factory implements Factory<PinnedMatchViewModel> {
  private final Provider<GetPinnedMatchUseCase> useCaseProvider;

  public PinnedMatchViewModel_Factory(Provider<GetPinnedMatchUseCase> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public PinnedMatchViewModel get() {
    // A fresh use case is requested from the provider for every view model this creates.
    return newInstance(useCaseProvider.get());
  }

  public static PinnedMatchViewModel_Factory create(
      Provider<GetPinnedMatchUseCase> useCaseProvider) {
    return new PinnedMatchViewModel_Factory(useCaseProvider);
  }

  public static PinnedMatchViewModel newInstance(GetPinnedMatchUseCase useCase) {
    return new PinnedMatchViewModel(useCase);
  }
}
