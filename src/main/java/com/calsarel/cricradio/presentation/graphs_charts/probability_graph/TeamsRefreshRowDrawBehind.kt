/*
 * Draws a filled circle of radius 32 pixels in the primary500 colour, centred in the drawing area
 * by drawCircle's default centre.
 */
package com.calsarel.cricradio.presentation.graphs_charts.probability_graph

import androidx.compose.ui.graphics.drawscope.DrawScope
import com.calsarel.cricradio.presentation.common.ui.theme.primary500

internal object TeamsRefreshRowDrawBehind : Function1<DrawScope, Unit> {
  override operator fun invoke(drawScope: DrawScope) {
    drawScope.drawCircle(color = primary500, radius = 32.0f)
  }
}
