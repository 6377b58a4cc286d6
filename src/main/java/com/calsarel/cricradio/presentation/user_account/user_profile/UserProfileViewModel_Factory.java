/*
 * Builds UserProfileViewModel for Dagger from a ProfileDetailsUseCase provider and a
 * SharedPreferences provider. Both providers are kept from construction and called only inside
 * get(), so every view model gets fresh values from them. create() returns a new factory each time
 * rather than a shared one.
 */
package com.calsarel.cricradio.presentation.user_account.user_profile;

import android.content.SharedPreferences;

import com.calsarel.cricradio.domin.use_cases.ProfileDetailsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserProfileViewModel_Factory implements Factory<UserProfileViewModel> {
  private final Provider<ProfileDetailsUseCase> useCaseProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public UserProfileViewModel_Factory(Provider<ProfileDetailsUseCase> useCaseProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.useCaseProvider = useCaseProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public UserProfileViewModel get() {
    // The use case goes first and the preferences second, matching the parameter order of
    // newInstance and the constructor.
    return newInstance(useCaseProvider.get(), sharedPreferencesProvider.get());
  }

  public static UserProfileViewModel_Factory create(Provider<ProfileDetailsUseCase> useCaseProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new UserProfileViewModel_Factory(useCaseProvider, sharedPreferencesProvider);
  }

  public static UserProfileViewModel newInstance(ProfileDetailsUseCase useCase,
      SharedPreferences sharedPreferences) {
    return new UserProfileViewModel(useCase, sharedPreferences);
  }
}
