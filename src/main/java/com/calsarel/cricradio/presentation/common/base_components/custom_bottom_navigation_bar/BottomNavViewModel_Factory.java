/*
 * Produces BottomNavViewModel objects for Dagger by combining a GetDynamicTabUseCase provider and
 * a SharedPreferences provider. The providers are stored at construction. Each get() asks both for
 * a value and hands them to newInstance(), which runs the constructor.
 */
package com.calsarel.cricradio.presentation.common.base_components.custom_bottom_navigation_bar;

import android.content.SharedPreferences;

import com.calsarel.cricradio.domin.use_cases.GetDynamicTabUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BottomNavViewModel_Factory implements Factory<BottomNavViewModel> {
  private final Provider<GetDynamicTabUseCase> useCaseProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public BottomNavViewModel_Factory(Provider<GetDynamicTabUseCase> useCaseProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.useCaseProvider = useCaseProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  /**
   * Returns a new BottomNavViewModel on every call; the use case is obtained before the
   * preferences.
   */
  @Override
  public BottomNavViewModel get() {
    return newInstance(useCaseProvider.get(), sharedPreferencesProvider.get());
  }

  public static BottomNavViewModel_Factory create(
      Provider<GetDynamicTabUseCase> useCaseProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new BottomNavViewModel_Factory(useCaseProvider, sharedPreferencesProvider);
  }

  /**
   * Static, so callers that already hold both values can build the view model without a factory.
   */
  public static BottomNavViewModel newInstance(GetDynamicTabUseCase useCase,
      SharedPreferences sharedPreferences) {
    return new BottomNavViewModel(useCase, sharedPreferences);
  }
}
