/*
 * Builds UserNotificationViewModel objects for Dagger from two providers, one for the notification
 * use case and one for SharedPreferences. Each get() resolves both and passes them to newInstance,
 * which calls the constructor. create() and newInstance expose the same construction without an
 * existing factory.
 */
package com.calsarel.cricradio.presentation.common.custom_notifications;

import android.content.SharedPreferences;

import com.calsarel.cricradio.domin.use_cases.UserNotificationUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserNotificationViewModel_Factory implements Factory<UserNotificationViewModel> {
  private final Provider<UserNotificationUseCase> useCaseProvider;

  /**
   * Supplies the SharedPreferences handed to each new ViewModel; which preferences file it is
   * depends on the provider bound elsewhere.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public UserNotificationViewModel_Factory(Provider<UserNotificationUseCase> useCaseProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.useCaseProvider = useCaseProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public UserNotificationViewModel get() {
    // Both providers are read on every call, in the order the constructor takes them: use case
    // first, then preferences.
    return newInstance(useCaseProvider.get(), sharedPreferencesProvider.get());
  }

  public static UserNotificationViewModel_Factory create(
      Provider<UserNotificationUseCase> useCaseProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new UserNotificationViewModel_Factory(useCaseProvider, sharedPreferencesProvider);
  }

  public static UserNotificationViewModel newInstance(UserNotificationUseCase useCase,
      SharedPreferences sharedPreferences) {
    return new UserNotificationViewModel(useCase, sharedPreferences);
  }
}
