/*
 * Supplies PagerViewModel objects to Dagger: get pulls a SavedStateHandle from the stored provider
 * and hands it to newInstance, which calls the constructor, while create and newInstance can be
 * used directly.
 */
package com.calsarel.cricradio.presentation.common.pager_viewmodel;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PagerViewModel_Factory implements Factory<PagerViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public PagerViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public PagerViewModel get() {
    // A new view model is built on each call, and nothing is cached here.
    return newInstance(savedStateHandleProvider.get());
  }

  public static PagerViewModel_Factory create(Provider<SavedStateHandle> savedStateHandleProvider) {
    return new PagerViewModel_Factory(savedStateHandleProvider);
  }

  public static PagerViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new PagerViewModel(savedStateHandle);
  }
}
