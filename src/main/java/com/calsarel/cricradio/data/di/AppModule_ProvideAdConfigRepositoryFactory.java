/*
 * Supplies an AdConfigRepository for injection. get() fetches an HttpClient from the stored
 * provider and passes it to the static provideAdConfigRepository, which delegates to the AppModule
 * singleton. A null from that module method is rejected rather than handed on, and create()
 * returns a new factory around the given provider on each call.
 */
package com.calsarel.cricradio.data.di;

import com.calsarel.cricradio.domin.repository.AdConfigRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.ktor.client.HttpClient;

import javax.inject.Provider;

public final class AppModule_ProvideAdConfigRepositoryFactory implements Factory<AdConfigRepository> {
  private final Provider<HttpClient> clientProvider;

  public AppModule_ProvideAdConfigRepositoryFactory(Provider<HttpClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public AdConfigRepository get() {
    // The client is requested on every get(), so whether repositories share one HttpClient depends
    // on the provider passed in.
    return provideAdConfigRepository(clientProvider.get());
  }

  public static AppModule_ProvideAdConfigRepositoryFactory create(
      Provider<HttpClient> clientProvider) {
    return new AppModule_ProvideAdConfigRepositoryFactory(clientProvider);
  }

  public static AdConfigRepository provideAdConfigRepository(HttpClient client) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // callers never receive a null repository.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAdConfigRepository(client));
  }
}
