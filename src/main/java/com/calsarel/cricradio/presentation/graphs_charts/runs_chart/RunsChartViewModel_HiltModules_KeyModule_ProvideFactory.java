/*
 * Serves the RunsChartViewModel key as a Dagger Factory<String>. get() calls the static provide(),
 * which reads KeyModule.provide() and checks it for null. create() returns a single shared
 * instance.
 */
package com.calsarel.cricradio.presentation.graphs_charts.runs_chart;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RunsChartViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RunsChartViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null from the module would throw here rather than reach the key set.
    return Preconditions.checkNotNullFromProvides(RunsChartViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * INSTANCE is created when create() first touches this holder class, so there is exactly one
   * instance, built lazily.
   */
  private static final class InstanceHolder {
    private static final RunsChartViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RunsChartViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
