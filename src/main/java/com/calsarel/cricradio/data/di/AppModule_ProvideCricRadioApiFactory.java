/*
 * Supplies the CricRadioApi binding. get() asks the provider for an HttpClient and routes it
 * through provideCricRadioApi, which calls AppModule.INSTANCE and throws if the module yields
 * null. Other factories here depend on this binding.
 */
package com.calsarel.cricradio.data.di;

import com.calsarel.cricradio.domin.repository.CricRadioApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.ktor.client.HttpClient;

import javax.inject.Provider;

public final class AppModule_ProvideCricRadioApiFactory implements Factory<CricRadioApi> {
  private final Provider<HttpClient> clientProvider;

  public AppModule_ProvideCricRadioApiFactory(Provider<HttpClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public CricRadioApi get() {
    // No caching happens here, so each get() runs the module method again with a freshly requested
    // client.
    return provideCricRadioApi(clientProvider.get());
  }

  public static AppModule_ProvideCricRadioApiFactory create(Provider<HttpClient> clientProvider) {
    return new AppModule_ProvideCricRadioApiFactory(clientProvider);
  }

  public static CricRadioApi provideCricRadioApi(HttpClient client) {
    // Static so that callers holding a client can build the API without a factory instance; the
    // null check still applies.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideCricRadioApi(client));
  }
}
