/*
 * One bar's colour, value, extra count and x index, each with a default.
 */
package com.calsarel.cricradio.presentation.graphs_charts.runs_chart

import androidx.compose.ui.graphics.Color

data class BarChartInput(
    val color:Color = Color.Transparent,
    val value:Int = 0,
    val extra:Int = 0,
    val xIndex:Int = 0
)
