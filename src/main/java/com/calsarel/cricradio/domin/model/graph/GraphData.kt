/*
 * Bundles the display rows, the final result of both teams and the break entries, with every
 * property defaulting to empty or null.
 */
package com.calsarel.cricradio.domin.model.graph

import com.calsarel.cricradio.data.di.dto.ball_by_ball_odds_data.BreakData

data class GraphData(
    val displayData: List<GraphDisplayData> = emptyList(),
    val finalTeamsResult: FinalMatchResult? = null,
    val breakData: List<BreakData>? = null
)
