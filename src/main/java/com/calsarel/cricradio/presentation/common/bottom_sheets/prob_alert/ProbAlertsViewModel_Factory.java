/*
 * Builds ProbAlertsViewModel objects for Dagger from a DatastoreRepository provider. Each get()
 * reads the provider and passes the repository to newInstance, which calls the constructor. The
 * static create() and newInstance give the same two steps without an existing factory.
 */
package com.calsarel.cricradio.presentation.common.bottom_sheets.prob_alert;

import com.calsarel.cricradio.domin.repository.DatastoreRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProbAlertsViewModel_Factory implements Factory<ProbAlertsViewModel> {
  private final Provider<DatastoreRepository> datastoreRepositoryProvider;

  public ProbAlertsViewModel_Factory(
      Provider<DatastoreRepository> datastoreRepositoryProvider) {
    this.datastoreRepositoryProvider = datastoreRepositoryProvider;
  }

  @Override
  public ProbAlertsViewModel get() {
    // The repository is resolved on each call, not cached in the factory, so every ViewModel gets
    // whatever the provider yields then.
    return newInstance(datastoreRepositoryProvider.get());
  }

  public static ProbAlertsViewModel_Factory create(
      Provider<DatastoreRepository> datastoreRepositoryProvider) {
    return new ProbAlertsViewModel_Factory(datastoreRepositoryProvider);
  }

  public static ProbAlertsViewModel newInstance(DatastoreRepository datastoreRepository) {
    return new ProbAlertsViewModel(datastoreRepository);
  }
}
