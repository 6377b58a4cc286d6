/*
 * Turns KeyModule's BallByBallOddsViewModel name into a Factory<String>. The instance get() and
 * the static provide() both reach KeyModule.provide(). create() hands back one lazily built shared
 * instance.
 */
package com.calsarel.cricradio.presentation.graphs_charts.probability_graph;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BallByBallOddsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static BallByBallOddsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides fails fast if the module method ever returns null.
    return Preconditions.checkNotNullFromProvides(BallByBallOddsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Loading this class is delayed until create() first runs, which makes INSTANCE a lazy,
   * thread-safe singleton.
   */
  private static final class InstanceHolder {
    private static final BallByBallOddsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BallByBallOddsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
