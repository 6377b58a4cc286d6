/*
 * Makes FeedbackAdvertisementViewModel available to Hilt's view model lookup. BindsModule puts the
 * class into a ViewModel map under its fully qualified name, and KeyModule adds the same name to
 * the key set.
 */
package com.calsarel.cricradio.presentation.dynamic_pages.feedback_advertisement;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class FeedbackAdvertisementViewModel_HiltModules {
  /**
   * Private constructor; only the nested modules are used.
   */
  private FeedbackAdvertisementViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The StringKey below and the string KeyModule.provide returns must be kept identical, because
     * both name this view model.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.calsarel.cricradio.presentation.dynamic_pages.feedback_advertisement.FeedbackAdvertisementViewModel")
    public abstract ViewModel binds(FeedbackAdvertisementViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
          return "com.calsarel.cricradio.presentation.dynamic_pages.feedback_advertisement.FeedbackAdvertisementViewModel";
    }
  }
}
