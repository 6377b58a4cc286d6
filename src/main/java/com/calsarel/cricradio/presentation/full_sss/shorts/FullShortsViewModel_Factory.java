/*
 * Dagger factory for FullShortsViewModel that carries one provider for GetShortsUseCase. create()
 * wraps the provider, and get() resolves it and builds the view model through newInstance.
 */
package com.calsarel.cricradio.presentation.full_sss.shorts;

import com.calsarel.cricradio.domin.use_cases.GetShortsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FullShortsViewModel_Factory implements Factory<FullShortsViewModel> {
  private final Provider<GetShortsUseCase> getShortsUseCaseProvider;

  public FullShortsViewModel_Factory(Provider<GetShortsUseCase> getShortsUseCaseProvider) {
    this.getShortsUseCaseProvider = getShortsUseCaseProvider;
  }

  @Override
  public FullShortsViewModel get() {
    // Resolving here rather than in the constructor delays fetching the use case until an instance
    // is actually requested.
    return newInstance(getShortsUseCaseProvider.get());
  }

  public static FullShortsViewModel_Factory create(
      Provider<GetShortsUseCase> getShortsUseCaseProvider) {
    return new FullShortsViewModel_Factory(getShortsUseCaseProvider);
  }

  public static FullShortsViewModel newInstance(GetShortsUseCase getShortsUseCase) {
    return new FullShortsViewModel(getShortsUseCase);
  }
}
