package com.calsarel.cricradio.presentation.graphs_charts.probability_graph

import android.util.Log
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.calsarel.cricradio.domin.model.TeamsPair
import com.calsarel.cricradio.logScreenAnalyticsEvent
import com.calsarel.cricradio.presentation.common.ui.theme.spacing

const val GRAPH_TAG_DEBUG = "GRAPH_TAG_DEBUG"

/**
 *  @param navController for just back click
 *  @param isTestFormat whether the match is in test format
 *  @param teamsPair teams used for the chart lines; when null the teams of the final result are used
 *  @param onIndexSelected when any probability entry is selected
 *  @param viewModel source of the ball by ball odds response
 */
@Composable
fun ProbabilityGraph(
    navController: NavController,
    isTestFormat: Boolean = true,
    teamsPair: TeamsPair?,
    onIndexSelected: (Int) -> Unit,
    viewModel: BallByBallOddsViewModel = hiltViewModel()
) {
    val context = LocalContext.current

    // Unit key logs the screen event once per entry into composition, not on recomposition.
    LaunchedEffect(Unit) {
        logScreenAnalyticsEvent(context, "Probability_Graph")
    }

    // Collection pauses while the lifecycle is below STARTED.
    val state by viewModel.response.collectAsStateWithLifecycle()

    val oddsData = state.oddsData

    val finalMatchResult = oddsData?.finalTeamsResult
    val breakData = oddsData?.breakData
    val graphDisplayData = oddsData?.displayData


    // Keyed on the whole response, so every new response resets the selection to the latest entry
    // and drops any entry the user picked. The value is null while there is no display data.
    var selectedDrawEntry by remember(state) {
        mutableStateOf(graphDisplayData?.lastOrNull())
    }


    // Rebuilt on every recomposition; a non-null teamsPair always overrides these result-based
    // names.
    var team1 = finalMatchResult?.firstTeam?.teamFullName ?: "1st Team"
    var team2 = finalMatchResult?.secondTeam?.teamFullName ?: "2nd Team"

    var justSelectedTeams1 = TeamsPair(team1, team2)

    teamsPair?.let {
        justSelectedTeams1 = it
    }


    /*************************************
     *          Selected Innings
     *************************************/

    var selectedTeam by remember {
        // Kept across responses. Only a team tap in ChartInfo changes the team and inning passed
        // to refreshes.
        mutableStateOf("Match")
    }
    var selectedInning by remember {
        mutableStateOf("1")
    }


    LaunchedEffect(selectedDrawEntry) {
        Log.d(
            "DETAILED_MATCH_TAG",
            "\nUI:oddGraphDataForEntry favTeam: ${selectedDrawEntry?.favTeam}"
        )
        Log.d(
            "DETAILED_MATCH_TAG",
            "\nUI:oddGraphDataForEntry favTeamFullName: ${selectedDrawEntry?.favTeamFullName}"
        )
        Log.d(
            "DETAILED_MATCH_TAG",
            "\nUI:oddGraphDataForEntry currentTeam: ${selectedDrawEntry?.currentTeam.toString()}"
        )

    }

    /*************************************
     *          Graph initialize
     *************************************/

    val initData = listOf(
        FloatEntry()
    )
    // Holds one placeholder line until the chart data is first built; remembered without keys, so
    // only probabilityGraphCreateChartData changes it.
    val linesGroups = remember {
        mutableStateListOf<List<FloatEntry>>(
            initData
        )
    }
    val lineGroupColors = remember {
        // The placeholder colour is transparent, so the seed line draws nothing visible.
        mutableStateListOf<Color>(
            Color.Transparent
        )
    }

    val graphDisplayIndex = remember { mutableIntStateOf(0) }

    /*************************************
     *          dynamic linesGroup
     *************************************/

    //snapshot of the response, renewed when the display data changes
    var uiState = remember(graphDisplayData) {
        mutableStateOf(state)
    }

    // Read from the snapshot, so the chart and markers use the same data that built the lines.
    val latestDisplayData = uiState.value.oddsData?.displayData ?: emptyList()



    // Keyed on the snapshot, so the chart is rebuilt only when the display data changes, not on
    // every response emission.
    LaunchedEffect(uiState.value) {

        Log.d(
            "DETAILED_MATCH_TAG",
            "UI: response balls: ${selectedTeam} -> ${graphDisplayData?.size}"
        )

        // Required because last() below throws on an empty list.
        if (latestDisplayData.isEmpty()) return@LaunchedEffect


        //the last entry is appended once more
        val graphData = latestDisplayData + latestDisplayData.last()


        // The list passed here is one longer than the display data; for example [a, b, c] arrives
        // as [a, b, c, c].
        probabilityGraphCreateChartData(
            linesGroups = linesGroups,
            linesGroupsColors = lineGroupColors,
            updateIndex = graphDisplayIndex,
            teams = justSelectedTeams1,
            list = graphData
        )
    }

    //******************* Create marker Map

    val markerMap = generateMarkerMap(
        graphDisplayData = latestDisplayData,
        breakData
    )

    // Both lists are remembered once and keyed by identity, so this runs only on entry into
    // composition, not when their contents change.
    LaunchedEffect(linesGroups, lineGroupColors) {

        Log.d("GRAPH_TAG_DEBUG_REQ", "UI: linesGroups: ${linesGroups.size}")
        Log.d("GRAPH_TAG_DEBUG_REQ", "UI: linesGroupsColors: ${lineGroupColors.size}")
    }


    /********************************************
     *          UI Design
     ********************************************/

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = MaterialTheme.spacing.extraSmall)
            .verticalScroll(rememberScrollState())
            .scale(1f, 1f),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start
    ) {

        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
            ChartInfo(
                modifier = Modifier.fillMaxWidth(),
                data = selectedDrawEntry,
                finalTeamsResult = finalMatchResult,
                selectedTeam = selectedTeam,
                isTestFormat = isTestFormat,
                pair = justSelectedTeams1,
                onIndexSelected = onIndexSelected,
                onTeamSelected = { team, isSecond ->
                    Log.d(
                        "DETAILED_MATCH_TAG",
                        "click: team: $team, ${if (isSecond) "2" else "1"}"
                    )
                    selectedTeam = team
                    selectedInning = if (isSecond.not()) "1" else "2"
                    justSelectedTeams1.refreshOnTeamChanged(viewModel, selectedTeam, selectedInning)
                }, onBack = {
                    navController.popBackStack()
                }
            )
        }

        // onDetail's choice lasts only until the next response resets selectedDrawEntry.
        ChartDisplay(
            data = uiState.value,
            modifier = Modifier.fillMaxWidth(),
            pair = justSelectedTeams1,
            map = markerMap,
            isTestFormat = isTestFormat,
            list = linesGroups,
            list1 = lineGroupColors,
            index = graphDisplayIndex.intValue,
            onRefresh = {
                justSelectedTeams1.refreshOnTeamChanged(viewModel, selectedTeam, selectedInning)
            },
            onDetail = {
                selectedDrawEntry = it
            },
        )
    }
}
