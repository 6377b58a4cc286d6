/*
 * Supplies a TTSRepository built from an Android Context. get() takes the Context from the stored
 * provider and passes it to provideTTSRepository, which asks AppModule.INSTANCE for the repository
 * and throws if none comes back.
 */
package com.calsarel.cricradio.data.di;

import android.content.Context;

import com.calsarel.cricradio.domin.repository.TTSRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideTTSRepositoryFactory implements Factory<TTSRepository> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvideTTSRepositoryFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public TTSRepository get() {
    // Each call resolves the Context afresh, so repeated get() calls produce separate module
    // invocations.
    return provideTTSRepository(contextProvider.get());
  }

  public static AppModule_ProvideTTSRepositoryFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvideTTSRepositoryFactory(contextProvider);
  }

  public static TTSRepository provideTTSRepository(Context context) {
    // Null from the module method becomes a NullPointerException here rather than a later failure
    // at the point of use.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideTTSRepository(context));
  }
}
