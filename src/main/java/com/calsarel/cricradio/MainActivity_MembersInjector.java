/*
 * Fills MainActivity's datastoreRepository field for Dagger: injectMembers asks the stored
 * Provider for a repository and passes it to the static setter, which assigns the field directly.
 */
package com.calsarel.cricradio;

import com.calsarel.cricradio.domin.repository.DatastoreRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<DatastoreRepository> datastoreRepositoryProvider;

  public MainActivity_MembersInjector(Provider<DatastoreRepository> datastoreRepositoryProvider) {
    this.datastoreRepositoryProvider = datastoreRepositoryProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<DatastoreRepository> datastoreRepositoryProvider) {
    return new MainActivity_MembersInjector(datastoreRepositoryProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // The provider is queried here, at injection time rather than at construction.
    injectDatastoreRepository(instance, datastoreRepositoryProvider.get());
  }

  public static void injectDatastoreRepository(MainActivity instance,
      DatastoreRepository datastoreRepository) {
    // Plain field write with no null check, so whatever the provider returned is stored as is.
    instance.datastoreRepository = datastoreRepository;
  }
}
