/*
 * Builds SyncGuestUserViewModel for Dagger from two injected providers, one for the API client and
 * one for SharedPreferences. The providers are stored at construction and asked for a value only
 * when get() runs. Each view model therefore receives whatever those providers hand out at that
 * moment.
 */
package com.calsarel.cricradio.presentation.user_account;

import android.content.SharedPreferences;

import com.calsarel.cricradio.data.remote.CricRadioApiImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SyncGuestUserViewModel_Factory implements Factory<SyncGuestUserViewModel> {
  private final Provider<CricRadioApiImpl> cricRadioApiImplProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public SyncGuestUserViewModel_Factory(Provider<CricRadioApiImpl> cricRadioApiImplProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.cricRadioApiImplProvider = cricRadioApiImplProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public SyncGuestUserViewModel get() {
    // The argument order must match newInstance, with the API client first and the preferences
    // second.
    return newInstance(cricRadioApiImplProvider.get(), sharedPreferencesProvider.get());
  }

  public static SyncGuestUserViewModel_Factory create(
      Provider<CricRadioApiImpl> cricRadioApiImplProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    // Each call returns a new factory bound to the given providers, not a shared instance.
    return new SyncGuestUserViewModel_Factory(cricRadioApiImplProvider, sharedPreferencesProvider);
  }

  public static SyncGuestUserViewModel newInstance(CricRadioApiImpl cricRadioApiImpl,
      SharedPreferences sharedPreferences) {
    return new SyncGuestUserViewModel(cricRadioApiImpl, sharedPreferences);
  }
}
