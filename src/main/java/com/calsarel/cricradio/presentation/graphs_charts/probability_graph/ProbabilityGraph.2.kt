package com.calsarel.cricradio.presentation.graphs_charts.probability_graph

import android.util.Log
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.graphics.Color
import com.calsarel.cricradio.domin.model.TeamsPair
import com.calsarel.cricradio.domin.model.graph.GraphDisplayData
import com.calsarel.cricradio.presentation.common.ui.theme.teamChartGreen
import com.calsarel.cricradio.presentation.common.ui.theme.teamChartPurple

private fun refreshOnTeamChanged(
    pair: TeamsPair,
    model: BallByBallOddsViewModel,
    selectedTeam: MutableState<String>,
    wallet: MutableState<String>
) {
    Log.d("DETAILED_MATCH_TAG", "\nUI:-----------------------------------")
    Log.d("DETAILED_MATCH_TAG", "UI: refreshOnTeamChanged(${selectedTeam.value})\n")
    val team = selectedTeam.value
    if (team == pair.firstTeam)
        model.refresh(pair.firstTeam, wallet.value, false)
    else if (team == pair.secondTeam)
        model.refresh(pair.secondTeam, wallet.value, false)
    else
        model.refresh("", wallet.value, true)
}

// Splits the ball-by-ball data into consecutive segments by favourite team, one color per segment.
private fun createChartData(
    chartEntries: SnapshotStateList<List<FloatEntry>>,
    colors: SnapshotStateList<Color>,
    count: MutableIntState,
    graphData: List<GraphDisplayData>,
    pair: TeamsPair
) {
    // Empty data leaves the previous entries, colors and count untouched.
    if (graphData.isNotEmpty()) {
        chartEntries.clear()
        colors.clear()
        Log.d("GRAPH_TAG_DEBUG", "UI: creating chart data -> l: ${chartEntries.size}, c: ${colors.size}")
        val segment = mutableListOf<FloatEntry>()
        var currentTeam: String? = null
        graphData.forEachIndexed { index, data ->
            Log.d("GRAPH_TAG_DEBUG", "creating ball ${data.ballIndex}: ${data.overStr}")
            // Rows whose ball index or odds do not parse are skipped entirely, so they neither
            // change the team nor advance count.
            val x = data.ballIndex.toFloatOrNull() ?: return@forEachIndexed
            val y = data.favBack.toFloatOrNull() ?: return@forEachIndexed
            val entry = FloatEntry(x, y)
            if (data.favTeam != currentTeam || index == graphData.lastIndex) {
                if (segment.isNotEmpty()) {
                    // The next segment starts at the last point of the previous one so the line stays continuous
                    val lastEntry = segment.last()
                    // Read before line 60 reassigns currentTeam, so the color belongs to the
                    // segment being closed; any team other than firstTeam gets purple.
                    val isFirstTeam = currentTeam == pair.firstTeam
                    chartEntries.add(segment.toList())
                    colors.add(if (isFirstTeam) teamChartGreen else teamChartPurple)
                    segment.clear()
                    segment.add(lastEntry)
                }
                currentTeam = data.favTeam
            }
            segment.add(entry)
            // count is never reset here, so it keeps growing across calls.
            count.intValue = count.intValue + 1
        }
    }
}
