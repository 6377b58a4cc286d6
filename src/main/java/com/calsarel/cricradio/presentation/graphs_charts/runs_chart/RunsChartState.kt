/*
 * The runs chart's UI state: a loading flag and the fetched data, which is null until loaded.
 */
package com.calsarel.cricradio.presentation.graphs_charts.runs_chart

import com.calsarel.cricradio.domin.model.graph.RunsChartData

data class RunsChartState(
    val isLoading: Boolean = false,
    val response: RunsChartData? = null
)
