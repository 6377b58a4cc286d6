/*
 * Pairs two BarChartInput bars under a single group-level x index.
 */
package com.calsarel.cricradio.presentation.graphs_charts.runs_chart

data class GroupBarChartInput(
    val firstBar: BarChartInput,
    val secondBar: BarChartInput,
    val xIndex:Int
)
