/*
 * Builds UserAccountViewModel for Dagger from three providers: the API client, SharedPreferences
 * and a GetUserPasswordUseCase. The providers are kept from construction and queried only inside
 * get(), which passes their values to newInstance in that fixed order. newInstance can also be
 * called directly with ready-made objects, which skips the providers.
 */
package com.calsarel.cricradio.presentation.user_account;

import android.content.SharedPreferences;

import com.calsarel.cricradio.data.remote.CricRadioApiImpl;
import com.calsarel.cricradio.domin.use_cases.GetUserPasswordUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserAccountViewModel_Factory implements Factory<UserAccountViewModel> {
  private final Provider<CricRadioApiImpl> cricRadioApiImplProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<GetUserPasswordUseCase> useCaseProvider;

  public UserAccountViewModel_Factory(Provider<CricRadioApiImpl> cricRadioApiImplProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<GetUserPasswordUseCase> useCaseProvider) {
    this.cricRadioApiImplProvider = cricRadioApiImplProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public UserAccountViewModel get() {
    // Each get() queries all three providers once and builds a new view model. Reordering these
    // arguments would break the positional match with newInstance.
    return newInstance(cricRadioApiImplProvider.get(), sharedPreferencesProvider.get(), useCaseProvider.get());
  }

  public static UserAccountViewModel_Factory create(
      Provider<CricRadioApiImpl> cricRadioApiImplProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<GetUserPasswordUseCase> useCaseProvider) {
    // Returns a new factory on every call.
    return new UserAccountViewModel_Factory(cricRadioApiImplProvider, sharedPreferencesProvider, useCaseProvider);
  }

  public static UserAccountViewModel newInstance(CricRadioApiImpl cricRadioApiImpl,
      SharedPreferences sharedPreferences, GetUserPasswordUseCase useCase) {
    return new UserAccountViewModel(cricRadioApiImpl, sharedPreferences, useCase);
  }
}
