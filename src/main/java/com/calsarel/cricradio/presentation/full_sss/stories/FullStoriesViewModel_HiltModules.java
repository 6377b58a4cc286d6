/*
 * Registers FullStoriesViewModel with Hilt's view-model lookup through two Dagger modules.
 * BindsModule puts the view model into a ViewModel map keyed by its fully qualified class name.
 * KeyModule adds the same name to the key set, so the two literals must stay identical.
 */
package com.calsarel.cricradio.presentation.full_sss.stories;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class FullStoriesViewModel_HiltModules {
  /**
   * The private constructor stops the outer class from being created; it only groups the two
   * modules.
   */
  private FullStoriesViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.calsarel.cricradio.presentation.full_sss.stories.FullStoriesViewModel")
    public abstract ViewModel binds(FullStoriesViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.calsarel.cricradio.presentation.full_sss.stories.FullStoriesViewModel";
    }
  }
}
