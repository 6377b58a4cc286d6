/*
 * Builds DynamicPageViewModel instances for Dagger. The factory keeps three providers. Each get()
 * resolves them and hands the values to newInstance, which calls the constructor. create() only
 * wraps the providers, so no dependency is fetched before get() runs.
 */
package com.calsarel.cricradio.presentation.dynamic_pages;

import android.content.SharedPreferences;

import com.calsarel.cricradio.domin.use_cases.GetDynamicPagesUseCase;
import com.calsarel.cricradio.domin.use_cases.GetFaqDataUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DynamicPageViewModel_Factory implements Factory<DynamicPageViewModel> {
  private final Provider<GetDynamicPagesUseCase> useCaseProvider;

  private final Provider<GetFaqDataUseCase> faqUseCaseProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public DynamicPageViewModel_Factory(Provider<GetDynamicPagesUseCase> useCaseProvider,
      Provider<GetFaqDataUseCase> faqUseCaseProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.useCaseProvider = useCaseProvider;
    this.faqUseCaseProvider = faqUseCaseProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public DynamicPageViewModel get() {
    // Providers are queried in constructor-argument order on every call and nothing is cached
    // here, so repeated get() calls may produce separate view models.
    return newInstance(useCaseProvider.get(), faqUseCaseProvider.get(), sharedPreferencesProvider.get());
  }

  public static DynamicPageViewModel_Factory create(
      Provider<GetDynamicPagesUseCase> useCaseProvider,
      Provider<GetFaqDataUseCase> faqUseCaseProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new DynamicPageViewModel_Factory(useCaseProvider, faqUseCaseProvider, sharedPreferencesProvider);
  }

  /**
   * Static entry point that builds the view model directly from already-resolved dependencies,
   * with no factory or providers involved.
   */
  public static DynamicPageViewModel newInstance(GetDynamicPagesUseCase useCase,
      GetFaqDataUseCase faqUseCase, SharedPreferences sharedPreferences) {
    return new DynamicPageViewModel(useCase, faqUseCase, sharedPreferences);
  }
}
