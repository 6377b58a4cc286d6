/*
 * Creates DatastoreRepositoryImpl objects from a Context supplied by a provider. get() resolves
 * the Context and newInstance calls the constructor, so every get() yields a new repository.
 */
package com.calsarel.cricradio.data.repsitory;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DatastoreRepositoryImpl_Factory implements Factory<DatastoreRepositoryImpl> {
  private final Provider<Context> contextProvider;

  public DatastoreRepositoryImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DatastoreRepositoryImpl get() {
    // Scoping, if any, belongs to whatever wraps this factory; this method itself never reuses an
    // earlier instance.
    return newInstance(contextProvider.get());
  }

  public static DatastoreRepositoryImpl_Factory create(Provider<Context> contextProvider) {
    return new DatastoreRepositoryImpl_Factory(contextProvider);
  }

  public static DatastoreRepositoryImpl newInstance(Context context) {
    return new DatastoreRepositoryImpl(context);
  }
}
