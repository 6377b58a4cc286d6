/*
 * Supplies a DatastoreRepository from an Android Context. get() resolves the Context through the
 * provider, then provideDatastore hands it to the AppModule singleton and fails fast if the module
 * method returns null.
 */
package com.calsarel.cricradio.data.di;

import android.content.Context;

import com.calsarel.cricradio.domin.repository.DatastoreRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideDatastoreFactory implements Factory<DatastoreRepository> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvideDatastoreFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DatastoreRepository get() {
    // The Context is looked up on each call rather than stored, so the provider decides which
    // Context instance is used.
    return provideDatastore(contextProvider.get());
  }

  public static AppModule_ProvideDatastoreFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvideDatastoreFactory(contextProvider);
  }

  public static DatastoreRepository provideDatastore(Context context) {
    // The module's result is returned only if it is non-null; otherwise a NullPointerException is
    // thrown.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideDatastore(context));
  }
}
