/*
 * Builds CricRadioApiImpl by calling its constructor directly with an HttpClient from the
 * provider. There is no module method in between.
 */
package com.calsarel.cricradio.data.remote;

import dagger.internal.Factory;

import io.ktor.client.HttpClient;

import javax.inject.Provider;

public final class CricRadioApiImpl_Factory implements Factory<CricRadioApiImpl> {
  private final Provider<HttpClient> clientProvider;

  public CricRadioApiImpl_Factory(Provider<HttpClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public CricRadioApiImpl get() {
    return newInstance(clientProvider.get());
  }

  public static CricRadioApiImpl_Factory create(Provider<HttpClient> clientProvider) {
    return new CricRadioApiImpl_Factory(clientProvider);
  }

  /**
   * Because a constructor cannot return null, no null check is made here, unlike the module-backed
   * factories.
   */
  public static CricRadioApiImpl newInstance(HttpClient client) {
    return new CricRadioApiImpl(client);
  }
}
