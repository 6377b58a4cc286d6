/*
 * Builds GraphsPagerViewModel from a SavedStateHandle that a Provider supplies. get() resolves the
 * handle and passes it to newInstance, which invokes the constructor. create() binds a provider
 * into a new factory.
 */
package com.calsarel.cricradio.presentation.graphs_charts;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GraphsPagerViewModel_Factory implements Factory<GraphsPagerViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public GraphsPagerViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public GraphsPagerViewModel get() {
    // Each call takes whatever handle the provider returns at that moment. No handle is stored in
    // the factory, so separate get() calls may see different handles.
    return newInstance(savedStateHandleProvider.get());
  }

  public static GraphsPagerViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new GraphsPagerViewModel_Factory(savedStateHandleProvider);
  }

  public static GraphsPagerViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new GraphsPagerViewModel(savedStateHandle);
  }
}
