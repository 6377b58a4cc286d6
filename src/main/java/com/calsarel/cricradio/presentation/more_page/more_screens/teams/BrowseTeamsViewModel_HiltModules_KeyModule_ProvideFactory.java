/*
 * Wraps BrowseTeamsViewModel's KeyModule string in a Dagger Factory. One shared instance serves
 * create(), and get() delegates to the static provide().
 */
package com.calsarel.cricradio.presentation.more_page.more_screens.teams;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BrowseTeamsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static BrowseTeamsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null; otherwise it passes the
    // class-name string through unchanged.
    return Preconditions.checkNotNullFromProvides(BrowseTeamsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final BrowseTeamsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BrowseTeamsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
