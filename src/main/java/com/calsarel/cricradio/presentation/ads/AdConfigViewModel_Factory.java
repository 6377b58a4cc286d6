/*
 * Builds AdConfigViewModel objects for Dagger from two injected providers, an AdConfigRepository
 * and SharedPreferences. Each get() call pulls a value from both providers and passes them to
 * newInstance(), which calls the constructor. create() wraps the given providers in a new factory.
 */
package com.calsarel.cricradio.presentation.ads;

import android.content.SharedPreferences;

import com.calsarel.cricradio.domin.repository.AdConfigRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdConfigViewModel_Factory implements Factory<AdConfigViewModel> {
  private final Provider<AdConfigRepository> adConfigRepositoryProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public AdConfigViewModel_Factory(
      Provider<AdConfigRepository> adConfigRepositoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.adConfigRepositoryProvider = adConfigRepositoryProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  /**
   * Providers are read at call time, not when the factory is built, so each view model gets
   * whatever the providers return at that moment. The repository is fetched before the
   * preferences.
   */
  @Override
  public AdConfigViewModel get() {
    return newInstance(adConfigRepositoryProvider.get(), sharedPreferencesProvider.get());
  }

  public static AdConfigViewModel_Factory create(
      Provider<AdConfigRepository> adConfigRepositoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new AdConfigViewModel_Factory(adConfigRepositoryProvider, sharedPreferencesProvider);
  }

  public static AdConfigViewModel newInstance(AdConfigRepository adConfigRepository,
      SharedPreferences sharedPreferences) {
    return new AdConfigViewModel(adConfigRepository, sharedPreferences);
  }
}
