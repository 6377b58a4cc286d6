/*
 * A graphics-layer block that shrinks the content to 80% on both axes, scaling around the layer's
 * transform origin.
 */
package com.calsarel.cricradio.presentation.graphs_charts.runs_chart

import androidx.compose.ui.graphics.GraphicsLayerScope

internal object RunsChartScaleBlock : Function1<GraphicsLayerScope, Unit> {
  override operator fun invoke(layerScope: GraphicsLayerScope) {
    layerScope.scaleX = 0.8f
    layerScope.scaleY = 0.8f
  }
}
