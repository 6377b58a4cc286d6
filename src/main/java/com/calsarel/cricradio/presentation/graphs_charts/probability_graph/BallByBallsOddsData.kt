/*
 * UI state for the odds graph: a loading flag, the last loaded GraphData and an error message, all
 * empty by default.
 */
package com.calsarel.cricradio.presentation.graphs_charts.probability_graph

import com.calsarel.cricradio.domin.model.graph.GraphData

data class BallByBallsOddsData(
    var isLoading: Boolean = false,
    var oddsData: GraphData? = null,
    var error: String? = null
)
