/*
 * Exposes KeyModule.provide as a stateless Dagger Factory of String for the WeatherViewModel key.
 * create() returns one shared instance.
 */
package com.calsarel.cricradio.presentation.common.bottom_sheets.weather_bottom_sheet;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WeatherViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static WeatherViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if provide returns null, so no null key is injected.
    return Preconditions.checkNotNullFromProvides(WeatherViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The instance is built when this holder is first used, on the first create().
   */
  private static final class InstanceHolder {
    private static final WeatherViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WeatherViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
