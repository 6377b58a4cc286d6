/*
 * Turns TeamSquadViewModel's KeyModule string into a Dagger Factory. It returns the module's
 * constant after a null check, and create() hands out one shared instance.
 */
package com.calsarel.cricradio.presentation.more_page.more_screens.teams.pages;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TeamSquadViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TeamSquadViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The same holder instance is returned on every call, since the factory keeps no state.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(TeamSquadViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final TeamSquadViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TeamSquadViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
