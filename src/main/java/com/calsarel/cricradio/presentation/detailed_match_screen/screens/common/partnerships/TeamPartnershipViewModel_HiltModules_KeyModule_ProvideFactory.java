/*
 * Exposes the TeamPartnershipViewModel key string as a Dagger Factory: get() delegates to the
 * static provide(), which returns KeyModule.provide() after a null check, and create() hands back
 * one shared instance.
 */
package com.calsarel.cricradio.presentation.detailed_match_screen.screens.common.partnerships;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TeamPartnershipViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TeamPartnershipViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(TeamPartnershipViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder idiom: the instance is built when create() first loads this class.
   */
  private static final class InstanceHolder {
    private static final TeamPartnershipViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TeamPartnershipViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
