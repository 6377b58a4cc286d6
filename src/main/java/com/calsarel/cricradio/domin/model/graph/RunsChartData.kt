/*
 * Wraps a list of per-over chart points, which is empty when none are given.
 */
package com.calsarel.cricradio.domin.model.graph

data class RunsChartData(
    val oversRuns: List<ChartOverData> = emptyList()
)
