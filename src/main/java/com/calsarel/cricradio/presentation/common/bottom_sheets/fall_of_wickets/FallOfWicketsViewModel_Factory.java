/*
 * Builds FallOfWicketsViewModel from a GetFallOfWicketsDataUseCase supplied through a Provider.
 * Because the factory holds that provider, create() makes a new factory on each call instead of
 * returning a shared one.
 */
package com.calsarel.cricradio.presentation.common.bottom_sheets.fall_of_wickets;

import com.calsarel.cricradio.domin.use_cases.GetFallOfWicketsDataUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FallOfWicketsViewModel_Factory implements Factory<FallOfWicketsViewModel> {
  private final Provider<GetFallOfWicketsDataUseCase> useCaseProvider;

  public FallOfWicketsViewModel_Factory(Provider<GetFallOfWicketsDataUseCase> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public FallOfWicketsViewModel get() {
    // The provider is queried again on every get(), so whether two view models share a use case
    // depends only on how that provider is scoped.
    return newInstance(useCaseProvider.get());
  }

  public static FallOfWicketsViewModel_Factory create(
      Provider<GetFallOfWicketsDataUseCase> useCaseProvider) {
    return new FallOfWicketsViewModel_Factory(useCaseProvider);
  }

  /**
   * Bypasses the provider and takes an already resolved use case directly.
   */
  public static FallOfWicketsViewModel newInstance(GetFallOfWicketsDataUseCase useCase) {
    return new FallOfWicketsViewModel(useCase);
  }
}
