/*
 * Builds GlobalSearchViewModel objects from a Provider of CricRadioApi. get() takes an API object
 * from the provider and hands it to newInstance, which calls the constructor directly. create()
 * wraps a given provider in a new factory.
 */
package com.calsarel.cricradio.presentation.global_search;

import com.calsarel.cricradio.domin.repository.CricRadioApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GlobalSearchViewModel_Factory implements Factory<GlobalSearchViewModel> {
  private final Provider<CricRadioApi> cricRadioApiProvider;

  public GlobalSearchViewModel_Factory(Provider<CricRadioApi> cricRadioApiProvider) {
    this.cricRadioApiProvider = cricRadioApiProvider;
  }

  @Override
  public GlobalSearchViewModel get() {
    // The provider is called again on every get(), so its own scope decides whether view models
    // share one API object.
    return newInstance(cricRadioApiProvider.get());
  }

  public static GlobalSearchViewModel_Factory create(
      Provider<CricRadioApi> cricRadioApiProvider) {
    return new GlobalSearchViewModel_Factory(cricRadioApiProvider);
  }

  public static GlobalSearchViewModel newInstance(CricRadioApi cricRadioApi) {
    return new GlobalSearchViewModel(cricRadioApi);
  }
}
