/*
 * Registers BrowseTeamsViewModel with Hilt through two Dagger modules. BindsModule places the view
 * model in the ViewModel map, and KeyModule adds its fully qualified name to the key set. Both use
 * the same string, so a name found in the set matches a map entry.
 */
package com.calsarel.cricradio.presentation.more_page.more_screens.teams;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class BrowseTeamsViewModel_HiltModules {
  private BrowseTeamsViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.calsarel.cricradio.presentation.more_page.more_screens.teams.BrowseTeamsViewModel")
    public abstract ViewModel binds(BrowseTeamsViewModel viewModel);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.calsarel.cricradio.presentation.more_page.more_screens.teams.BrowseTeamsViewModel";
    }
  }
}
