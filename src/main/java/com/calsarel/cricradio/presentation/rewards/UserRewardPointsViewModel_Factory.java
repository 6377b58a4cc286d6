/*
 * Builds UserRewardPointsViewModel instances for injection, pairing a reward points use case with
 * SharedPreferences. get draws one value from each provider on every call and forwards them to
 * newInstance, which calls the view model constructor. create and newInstance let callers work
 * either from providers or from ready dependencies.
 */
package com.calsarel.cricradio.presentation.rewards;

import android.content.SharedPreferences;

import com.calsarel.cricradio.domin.use_cases.GetUserRewardPointsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserRewardPointsViewModel_Factory implements Factory<UserRewardPointsViewModel> {
  private final Provider<GetUserRewardPointsUseCase> useCaseProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public UserRewardPointsViewModel_Factory(Provider<GetUserRewardPointsUseCase> useCaseProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.useCaseProvider = useCaseProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  /**
   * No instance is kept here, so two get calls yield two distinct view models, each built with
   * whatever the providers return at that moment.
   */
  @Override
  public UserRewardPointsViewModel get() {
    return newInstance(useCaseProvider.get(), sharedPreferencesProvider.get());
  }

  public static UserRewardPointsViewModel_Factory create(
      Provider<GetUserRewardPointsUseCase> useCaseProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new UserRewardPointsViewModel_Factory(useCaseProvider, sharedPreferencesProvider);
  }

  public static UserRewardPointsViewModel newInstance(GetUserRewardPointsUseCase useCase,
      SharedPreferences sharedPreferences) {
    return new UserRewardPointsViewModel(useCase, sharedPreferences);
  }
}
