/*
 * Builds SeriesViewModel for Dagger. create() keeps a provider of CricRadioApi, and each get()
 * takes one API from it and constructs the view model through newInstance().
 */
package com.calsarel.cricradio.presentation.more_page.more_screens.series;

import com.calsarel.cricradio.domin.repository.CricRadioApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SeriesViewModel_Factory implements Factory<SeriesViewModel> {
  private final Provider<CricRadioApi> cricRadioApiProvider;

  public SeriesViewModel_Factory(Provider<CricRadioApi> cricRadioApiProvider) {
    this.cricRadioApiProvider = cricRadioApiProvider;
  }

  /**
   * A new SeriesViewModel is produced on every call. The API object comes from the provider, so
   * any sharing depends on that provider's binding.
   */
  @Override
  public SeriesViewModel get() {
    return newInstance(cricRadioApiProvider.get());
  }

  public static SeriesViewModel_Factory create(Provider<CricRadioApi> cricRadioApiProvider) {
    return new SeriesViewModel_Factory(cricRadioApiProvider);
  }

  public static SeriesViewModel newInstance(CricRadioApi cricRadioApi) {
    return new SeriesViewModel(cricRadioApi);
  }
}
