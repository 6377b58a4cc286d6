package com.calsarel.cricradio.presentation.graphs_charts.probability_graph

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.calsarel.cricradio.domin.model.TeamsPair
import com.calsarel.cricradio.domin.model.graph.GraphDisplayData
import com.calsarel.cricradio.presentation.common.ui.theme.spacing
import com.calsarel.cricradio.presentation.common.ui.theme.teamChartGreen
import com.patrykandpatrick.vico.core.cartesian.marker.CartesianMarker

/**
 * Shows the chart above the team refresh row, packed to the bottom of the column.
 */
@Composable
private fun ChartDisplay(
    data: BallByBallsOddsData,
    modifier: Modifier,
    teamsPair: TeamsPair,
    wicketMap: Map<Float, CartesianMarker>,
    linesGroups: List<List<FloatEntry>>,
    linesGroupsColors: List<Color>,
    updateIndex: Int,
    isTestFormat: Boolean,
    onMarkerMoved: (GraphDisplayData) -> Unit,
    onRefresh: () -> Unit,
) {
    // Without data, draw a single placeholder line in the default chart colour
    var linesFloats = linesGroups
    // Ensures ChartImpl always gets at least one line: one default FloatEntry in a single group.
    if (linesFloats.isEmpty()) linesFloats = mutableStateListOf(listOf(FloatEntry()))
    var linesColors = linesGroupsColors
    // The colour fallback is checked on its own, apart from the lines, so colours that are
    // supplied are kept even when the lines fall back, and only an empty colour list becomes one
    // green entry.
    if (linesGroupsColors.isEmpty()) linesColors = mutableStateListOf(teamChartGreen)
    Column(
        modifier = modifier, verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.Start
    ) {
        ChartImpl(
            data = data,
            modifier = Modifier.padding(
                horizontal = MaterialTheme.spacing.default,
                vertical = MaterialTheme.spacing.default
            ),
            linesFloats = linesFloats,
            linesColors = linesColors,
            updateIndex = updateIndex,
            isTestFormat = isTestFormat,
            wicketMap = wicketMap,
            onMarkerMoved = onMarkerMoved
        )
        // onRefresh is passed through unchanged.
        TeamsRefreshRow(teamsPair.firstTeam, teamsPair.secondTeam, onRefresh)
    }
}
