package com.calsarel.cricradio.presentation.graphs_charts.probability_graph

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalDensity
import kotlin.math.abs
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
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.calsarel.cricradio.domin.model.graph.GraphDisplayData
import com.calsarel.cricradio.presentation.common.ui.theme.teamChartGreen
import com.calsarel.cricradio.presentation.common.ui.theme.teamChartPurple
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowBack
import androidx.compose.material.icons.rounded.ArrowDropDown
import androidx.compose.material.icons.rounded.Info
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import com.calsarel.cricradio.R
import com.calsarel.cricradio.domin.model.graph.FinalMatchResult
import com.calsarel.cricradio.presentation.common.ui.theme.manropeFontFamily
import com.calsarel.cricradio.presentation.common.ui.theme.size
import com.calsarel.cricradio.presentation.common.ui.theme.primary400
import com.calsarel.cricradio.presentation.common.ui.theme.secondary600
import com.calsarel.cricradio.presentation.detailed_match_screen.screens.live_page.LayBackBoxes
import androidx.compose.material3.VerticalDivider
import androidx.compose.ui.unit.dp
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.MenuDefaults
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Dp
import com.calsarel.cricradio.presentation.common.ui.theme.secondary500
import androidx.compose.runtime.State
import com.calsarel.cricradio.presentation.detailed_match_screen.screens.live_page.darkGray4
import com.patrykandpatrick.vico.core.cartesian.marker.CartesianMarker
import android.graphics.Typeface
import androidx.compose.ui.unit.sp
import com.calsarel.cricradio.presentation.common.ui.theme.white
import com.patrykandpatrick.vico.compose.cartesian.CartesianChartHost
import com.patrykandpatrick.vico.compose.cartesian.fullWidth
import com.patrykandpatrick.vico.compose.cartesian.rememberVicoScrollState
import com.patrykandpatrick.vico.compose.cartesian.rememberVicoZoomState
import com.patrykandpatrick.vico.compose.cartesian.axis.rememberBottomAxis
import com.patrykandpatrick.vico.compose.cartesian.axis.rememberStartAxis
import com.patrykandpatrick.vico.compose.cartesian.layer.rememberLineCartesianLayer
import com.patrykandpatrick.vico.compose.cartesian.layer.rememberLineSpec
import com.patrykandpatrick.vico.compose.cartesian.rememberCartesianChart
import com.patrykandpatrick.vico.compose.common.component.rememberTextComponent
import com.patrykandpatrick.vico.compose.common.of
import com.patrykandpatrick.vico.compose.common.shader.color
import com.patrykandpatrick.vico.core.cartesian.FadingEdges
import com.patrykandpatrick.vico.core.cartesian.HorizontalLayout
import com.patrykandpatrick.vico.core.cartesian.Zoom
import com.patrykandpatrick.vico.core.cartesian.axis.AxisItemPlacer
import com.patrykandpatrick.vico.core.cartesian.data.CartesianChartModelProducer
import com.patrykandpatrick.vico.core.cartesian.data.CartesianValueFormatter
import com.patrykandpatrick.vico.core.cartesian.marker.CartesianMarkerVisibilityListener
import com.patrykandpatrick.vico.core.common.Dimensions
import com.patrykandpatrick.vico.core.common.shader.DynamicShader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.ui.draw.drawBehind
import kotlin.text.isNotBlank
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.spring
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.HorizontalDivider
import androidx.compose.ui.text.style.TextAlign
import com.calsarel.cricradio.data.di.dto.ball_by_ball_odds_data.BreakData
import com.calsarel.cricradio.presentation.common.ui.theme.Primary700
import com.calsarel.cricradio.presentation.common.ui.theme.RobotFontFamily
import com.calsarel.cricradio.presentation.common.ui.theme.TeamChartGreen
import com.calsarel.cricradio.presentation.common.ui.theme.TeamChartPurple

/**
 * Log tag; the private TAG further down holds the same string, so both filter together in logcat.
 */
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
    // Captured here because the analytics call below runs inside a coroutine, where composition
    // locals can't be read.
    val context = LocalContext.current

    // Keyed on Unit, so the screen event is logged once each time this composable enters
    // composition, not on every recomposition.
    LaunchedEffect(Unit) {
        logScreenAnalyticsEvent(context, "Probability_Graph")
    }

    // Collection pauses while the lifecycle is below STARTED, so the header and chart don't update
    // while the screen is in the background.
    val state by viewModel.response.collectAsStateWithLifecycle()

    // Every value derived below stays null until the response carries odds data, and each consumer
    // has its own fallback for that case.
    val oddsData = state.oddsData

    val finalMatchResult = oddsData?.finalTeamsResult
    val breakData = oddsData?.breakData
    val graphDisplayData = oddsData?.displayData


    // Keyed on the whole response (compared with equals), so each new response resets the header
    // to the latest ball and drops any earlier marker selection; with no display data it starts as
    // null and ChartInfo shows its placeholders.
    var selectedDrawEntry by remember(state) {
        mutableStateOf(graphDisplayData?.lastOrNull())
    }


    // Placeholder names used when the final result is missing; they also label the dropdown
    // entries and the team row under the chart.
    var team1 = finalMatchResult?.firstTeam?.teamFullName ?: "1st Team"
    var team2 = finalMatchResult?.secondTeam?.teamFullName ?: "2nd Team"

    // Rebuilt on every recomposition; a non-null teamsPair argument replaces the names from the
    // final result, and the resulting pair colours the chart segments and is matched by
    // refreshOnTeamChanged.
    var justSelectedTeams1 = TeamsPair(team1, team2)

    teamsPair?.let {
        justSelectedTeams1 = it
    }


    /*************************************
     *          Selected Innings
     *************************************/

    var selectedTeam by remember {
        // "Match" is also the first entry of the dropdown list built in ChartInfo, so the initial
        // value lines up with that entry.
        mutableStateOf("Match")
    }
    var selectedInning by remember {
        // Holds "1" or "2"; it is passed to the view model refresh as its second argument.
        mutableStateOf("1")
    }


    // Re-runs for every entry the marker lands on, logging the fields the header relies on.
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
    // Starts with one placeholder line and one transparent colour so the chart has a series before
    // data arrives; createChartData clears both lists before writing real segments, which keeps
    // index i of one list paired with index i of the other.
    val linesGroups = remember {
        mutableStateListOf<List<FloatEntry>>(
            initData
        )
    }
    val lineGroupColors = remember {
        mutableStateListOf<Color>(
            Color.Transparent
        )
    }

    // Incremented once per point written by createChartData and never reset. The two lists above
    // keep the same instances for the life of the screen, so this counter is the value that
    // changes when ChartImpl's model-update effect must run again.
    val graphDisplayIndex = remember { mutableIntStateOf(0) }

    /*************************************
     *          dynamic linesGroup
     *************************************/

    //snapshot of the response, renewed when the display data changes
    var uiState = remember(graphDisplayData) {
        // Comparison of the key is by equals, so a new response whose display list is equal to the
        // previous one keeps the old snapshot and the chart effect below is not restarted.
        mutableStateOf(state)
    }

    // Read from the snapshot rather than from state, so chart building and the marker map only
    // follow display-data changes.
    val latestDisplayData = uiState.value.oddsData?.displayData ?: emptyList()



    // Runs once per new snapshot; a restart cancels a run still in progress.
    LaunchedEffect(uiState.value) {

        Log.d(
            "DETAILED_MATCH_TAG",
            "UI: response balls: ${selectedTeam} -> ${graphDisplayData?.size}"
        )

        // Guards the last() call below, which throws NoSuchElementException on an empty list.
        if (latestDisplayData.isEmpty()) return@LaunchedEffect


        //the last entry is appended once more
        val graphData = latestDisplayData + latestDisplayData.last()


        // createChartData only pushes a segment when the favourite team changes or at the last
        // index, and the point at that index goes into a segment that is never pushed. With
        // favTeams A,A,B at balls 1,2,3 the input becomes A1,A2,B3,B3: B3 closes [1,2], the
        // duplicate closes [2,3], and only the duplicate is left out, so ball 3 still appears on
        // the chart.
        createChartData(
            chartEntries = linesGroups,
            colors = lineGroupColors,
            count = graphDisplayIndex,
            pair = justSelectedTeams1,
            graphData = graphData
        )
    }

    //******************* Create marker Map

    val markerMap = generateMarkerMap(
        graphData = latestDisplayData,
        breakData
    )

    // Keyed on list instances that never change, so this logs the sizes when the screen enters
    // composition, not after each rebuild.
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

        // The team dropdown inside ChartInfo reports its initial value on first composition, so
        // the first refresh of the view model starts from here, not from a separate load call.
        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
            // Shows the selected entry, falling back to placeholders while selectedDrawEntry is
            // null.
            ChartInfo(
                modifier = Modifier.fillMaxWidth(),
                data = selectedDrawEntry,
                result = finalMatchResult,
                selectedTeam = selectedTeam,
                isTestFormat = isTestFormat,
                teamsPair = justSelectedTeams1,
                onIndexSelected = onIndexSelected,
                onTeamSelected = { team, isSecond ->
                    Log.d(
                        "DETAILED_MATCH_TAG",
                        "click: team: $team, ${if (isSecond) "2" else "1"}"
                    )
                    selectedTeam = team
                    selectedInning = if (isSecond.not()) "1" else "2"
                    justSelectedTeams1.refreshOnTeamChanged(viewModel, selectedTeam, selectedInning)
                }, onNavigateBack = {
                    navController.popBackStack()
                }
            )
        }

        // Gets the snapshot, not the live response, so the marker lookup map and axis labels
        // change only together with the lines.
        ChartDisplay(
            data = uiState.value,
            modifier = Modifier.fillMaxWidth(),
            teamsPair = justSelectedTeams1,
            wicketMap = markerMap,
            isTestFormat = isTestFormat,
            linesGroups = linesGroups,
            linesGroupsColors = lineGroupColors,
            updateIndex = graphDisplayIndex.intValue,
            onRefresh = {
                justSelectedTeams1.refreshOnTeamChanged(viewModel, selectedTeam, selectedInning)
            },
            onMarkerMoved = {
                selectedDrawEntry = it
            },
        )
    }
}

/**
 * Sends the chosen team to the view model: an exact string match with firstTeam or secondTeam
 * refreshes that team with the flag false, any other text such as "Match" refreshes with an empty
 * team and the flag true; wallet is forwarded unchanged in both cases.
 */
fun TeamsPair.refreshOnTeamChanged(
    model: BallByBallOddsViewModel,
    team: String,
    wallet: String
) {
    Log.d("DETAILED_MATCH_TAG", "\nUI:-----------------------------------")
    Log.d("DETAILED_MATCH_TAG", "UI: refreshOnTeamChanged($team)\n")
    // Equality is exact, so a team string with extra spaces or a different case falls through to
    // the whole-match branch.
    if (team == firstTeam)
        model.refresh(firstTeam, wallet, false)
    else if (team == secondTeam)
        model.refresh(secondTeam, wallet, false)
    else
        model.refresh("", wallet, true)
}

// Splits the ball-by-ball data into consecutive segments by favourite team, one color per segment.
private fun createChartData(
    chartEntries: SnapshotStateList<List<FloatEntry>>,
    colors: SnapshotStateList<Color>,
    count: MutableIntState,
    graphData: List<GraphDisplayData>,
    pair: TeamsPair
) {
    // An empty list leaves the current segments on screen instead of clearing the chart.
    if (graphData.isNotEmpty()) {
        // Both lists are cleared together; ChartImpl builds one line spec per colour and draws
        // series i with colour i, so the two must stay the same length and order.
        chartEntries.clear()
        colors.clear()
        Log.d("GRAPH_TAG_DEBUG", "UI: creating chart data -> l: ${chartEntries.size}, c: ${colors.size}")
        // Collects points for the team currently being followed; it is copied with toList() when
        // pushed, so clearing it afterwards does not change the pushed segment.
        val segment = mutableListOf<FloatEntry>()
        // Starts as null, so the first parseable entry always takes the team-change branch, where
        // the empty segment is not pushed and only currentTeam is set.
        var currentTeam: String? = null
        graphData.forEachIndexed { index, data ->
            Log.d("GRAPH_TAG_DEBUG", "creating ball ${data.ballIndex}: ${data.overStr}")
            // An entry whose ballIndex or favBack doesn't parse as a float is skipped completely,
            // including the team-change and last-index check below.
            val x = data.ballIndex.toFloatOrNull() ?: return@forEachIndexed
            val y = data.favBack.toFloatOrNull() ?: return@forEachIndexed
            val entry = FloatEntry(x, y)
            // The closing branch runs on a change of favourite team and also on the final entry,
            // which is why ProbabilityGraph appends a duplicate of the last entry before calling
            // this.
            if (data.favTeam != currentTeam || index == graphData.lastIndex) {
                if (segment.isNotEmpty()) {
                    // The next segment starts at the last point of the previous one so the line stays continuous
                    val lastEntry = segment.last()
                    // The colour belongs to the segment being closed, so it is tested against
                    // currentTeam before it is overwritten; any team other than firstTeam,
                    // including null, gets purple.
                    val isFirstTeam = currentTeam == pair.firstTeam
                    chartEntries.add(segment.toList())
                    colors.add(if (isFirstTeam) teamChartGreen else teamChartPurple)
                    segment.clear()
                    segment.add(lastEntry)
                }
                currentTeam = data.favTeam
            }
            segment.add(entry)
            // Counts every point added, including the trailing duplicate, so each call with at
            // least one parseable entry changes the value ChartImpl keys on.
            count.intValue = count.intValue + 1
        }
    }
}

// Header of the probability graph screen: the back button and index dropdown, the session,
// innings and favourite team rates, the team body values, the match dropdown and the message line.
@Composable
private fun ChartInfo(
    modifier: Modifier,
    data: GraphDisplayData?,
    result: FinalMatchResult?,
    selectedTeam: String?,
    isTestFormat: Boolean,
    teamsPair: TeamsPair,
    onIndexSelected: (Int) -> Unit,
    onTeamSelected: (String, Boolean) -> Unit,
    onNavigateBack: () -> Unit,
) {
    // Every header value falls back to a placeholder while no entry is selected, so the header
    // keeps its layout before the first data arrives.
    val sessionOver: String = data?.sessionOver ?: ("0")
    val sessionLay: String = data?.sessionLay ?: "0"
    val sessionBack: String = data?.sessionBack ?: "0"
    val inningLay: String = data?.inningLay ?: "0"
    val inningBack: String = data?.inningBack ?: "0"
    val favTeamShortName: String = data?.favTeamShortName ?: ("Fav Team")
    val favLay: String = data?.favLay ?: "0"
    val favBack: String = data?.favBack ?: "0"
    val target: String? = data?.target
    // Placeholder time shown until an entry is selected.
    val time: String = data?.time ?: "12:00:00 AM"
    val outcome: String = data?.outcome ?: ""
    val batsman: String? = data?.batsman
    val wicketName: String = data?.wicketName ?: ""
    val crr: String? = data?.crr
    val rrr: String? = data?.rrr
    // The required rate shows only when it is present, not blank and not the literal "0": "0"
    // hides it, "7.25" shows it.
    val rrrPresent = !rrr.isNullOrBlank() && rrr != "0"

    val currentTeam = data?.currentTeam
    val teamShortName: String? = currentTeam?.teamShortName
    // The current team's score, shown in the second body row next to the required-runs text.
    val score: String = currentTeam?.score ?: ("0/0 (0.0)")
    val firstTeam = result?.firstTeam
    val teamShortName1 = firstTeam?.teamShortName ?: ("1st Team")
    val score1: String = firstTeam?.score ?: ("0/0 (0.0)")
    val secondTeam = result?.secondTeam
    val teamShortName2 = secondTeam?.teamShortName ?: ("2nd Team")
    val score2: String = secondTeam?.score ?: ("0/0 (0.0)")
    val reqRunsStr: String? = data?.reqRunsStr

    // Backticks are needed because break is a Kotlin keyword used as the property name.
    val breakText: String? = data?.`break`
    // A non-blank break text switches the message line into break mode.
    val isBreak = !breakText.isNullOrBlank()
    // With breakText "Lunch" the label reads "Lunch break"; when breakText is null the string
    // holds "null break", but it is only passed on when isBreak is true.
    val breakLabel = "$breakText break"



    val descriptionStyle = TextStyle(
        color = MaterialTheme.colorScheme.onBackground,
        fontSize = MaterialTheme.typography.labelLarge.fontSize,
        fontWeight = FontWeight.Medium,
        fontFamily = manropeFontFamily
    )

    // These labels are parsed back by removeInningsString and getInning when the user picks one,
    // so their suffixes must stay "1st Inn" and "2nd Inn".
    val fName = teamsPair.firstTeam
    val sName = teamsPair.secondTeam
    // Test matches list each team's two innings, e.g. "India 1st Inn" and "India 2nd Inn"; other
    // formats list plain team names, which getInning treats as first innings.
    val list: MutableList<String> = if (isTestFormat) {
        mutableListOf("Match", "$fName 1st Inn", "$sName 1st Inn", "$fName 2nd Inn", "$sName 2nd Inn")
    } else {
        mutableListOf("Match", fName, sName)
    }



    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {



        Row(
            modifier = Modifier
                .padding(bottom = MaterialTheme.spacing.small)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {

            Row(
                horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.small),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Back arrow; its click calls onNavigateBack, which pops the back stack in
                // ProbabilityGraph.
                Icon(
                    imageVector = Icons.AutoMirrored.Rounded.ArrowBack,
                    contentDescription = "",
                    modifier = Modifier
                        .size(MaterialTheme.size.smallIconSize)
                        .clickable(onClick = onNavigateBack),
                    tint = MaterialTheme.colorScheme.onSurface
                )
                // Index 1 opens on "Win Probability Graph"; only the two label positions, 0 and 1,
                // are forwarded to onIndexSelected.
                HeaderDropdownBox(
                    index = 1,
                ) { result ->
                    when(result) {
                        0 -> { onIndexSelected(0) }
                        1 -> {onIndexSelected(1) }
                        else -> {}
                    }
                }
            }



            Row(
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // sessionOver defaults to "0", so this block is visible even before an entry is
                // selected and then reads "0 Ov:".
                AnimatedVisibility(
                    visible = !sessionOver.isBlank()
                ) {
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        AnalyticsHeaderData("$sessionOver Ov:", sessionBack, sessionLay)
                        Spacer(modifier = Modifier.width(MaterialTheme.spacing.medium))
                    }
                }
                // Both innings values must be non-blank; their "0" defaults keep the block visible
                // without data.
                AnimatedVisibility(
                    visible = !inningBack.isBlank() && !inningLay.isBlank()
                ) {
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        AnalyticsHeaderData(stringResource(R.string.inn_runs), inningBack, inningLay)
                        Spacer(modifier = Modifier.width(MaterialTheme.spacing.medium))
                    }
                }
                // Hidden only when the short name itself is blank; without an entry it shows "Fav
                // Team".
                AnimatedVisibility(
                    visible = !favTeamShortName.isBlank()
                ) {
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        AnalyticsHeaderDataLayBack(favTeamShortName, favLay, favBack)
                        Spacer(modifier = Modifier.width(MaterialTheme.spacing.smallest))
                    }
                }

            }
        }

        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Bottom
        ) {
            Column(
                verticalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.default),
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.extraSmall),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // First team score always keeps its divider because the second team follows
                    // it.
                    AnalyticsBodyData(teamShortName1, score1)
                    // The second team draws a divider only when a target item follows it.
                    AnalyticsBodyData(teamShortName2, score2, !target.isNullOrBlank())
                    // A null target removes the slot outright, while a blank one is hidden through
                    // the animation.
                    if (target != null) {
                        AnimatedVisibility(!target.isBlank()) {
                            // Last item of the row, so it has no divider.
                            AnalyticsBodyData(stringResource(R.string.target), target, false)
                        }
                    }
                }

                Row(
                    horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.extraSmall),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The elvis fallback only satisfies the type; rrrPresent already rules out
                    // null here.
                    AnimatedVisibility(rrrPresent) {
                        AnalyticsBodyData(stringResource(R.string.rrr_label), rrr ?: "0")
                    }
                    // Current run rate shows only when the entry carries a value.
                    if (crr != null) {
                        AnimatedVisibility(true) {
                            AnalyticsBodyData(stringResource(R.string.crr), crr)
                        }
                    }
                    // Draws a divider only when the required-runs text follows it.
                    if (teamShortName != null) {
                        AnalyticsBodyData(teamShortName, score, !reqRunsStr.isNullOrBlank())
                    }
                    // Required-runs text has no label of its own and is cut to one line.
                    AnimatedVisibility(!reqRunsStr.isNullOrBlank()) {
                        Text(
                            modifier = Modifier.padding(start = MaterialTheme.spacing.extraSmall),
                            text = reqRunsStr ?: "",
                            maxLines = 1,
                            style = descriptionStyle,
                        )
                    }
                }
            }

            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The box remembers its starting text from the first composition only, so later
                // changes to selectedTeam don't relabel it. Its callback turns the innings suffix
                // into a flag: "Aus 2nd Inn" gives ("Aus", true), "Match" gives ("Match", false).
                ListMatchDropdownBox(
                    selectedTeam ?: "Match",
                    list
                ) { result, inning ->
                    onTeamSelected(result, inning == "2nd Inn")
                }
            }
        }

        // Gap between the score rows and the message line.
        Spacer(modifier = Modifier.height(MaterialTheme.spacing.small))
        // In a break, the outcome badge is emptied and the batsman slot carries the break label;
        // otherwise the ball outcome and batsman are passed through.
        MessageAndTime(if (isBreak) "" else outcome, if (isBreak) breakLabel else batsman, wicketName, time, isBreak)
    }
}

/**
 * Writes a label followed by two bold values, each in its own colour.
 */
@Composable
private fun AnalyticsHeaderData(label: String, currentEvent: String, previousEvent: String) {
    // Regular weight for the label; the values use the bold style below.
    val textStyle = TextStyle(
        color = MaterialTheme.colorScheme.onSurface,
        fontSize = MaterialTheme.typography.labelLarge.fontSize,
        fontFamily = manropeFontFamily
    )
    // Bold base style; each value copies it with its own colour.
    val textStyle2 = TextStyle(
        color = MaterialTheme.colorScheme.onSurface,
        fontSize = MaterialTheme.typography.labelLarge.fontSize,
        fontWeight = FontWeight.Bold,
        fontFamily = manropeFontFamily
    )

    Row(
        horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.extraSmall),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The trailing space adds to the row spacing between the label and the first value.
        Text(text = "$label ", style = textStyle)
        // Current value in the primary colour
        Text(text = currentEvent, style = textStyle2.copy(color = primary400))
        // Previous value in the secondary colour
        Text(text = previousEvent, style = textStyle2.copy(color = secondary600))
    }
}

/**
 * Writes a bold label followed by the lay/back boxes; ChartInfo passes the lay value as
 * currentEvent and the back value as previousEvent.
 */
@Composable
private fun AnalyticsHeaderDataLayBack(label: String, currentEvent: String, previousEvent: String) {
    // Only the label needs a style; the boxes draw their own text.
    val textStyle2 = TextStyle(
        color = MaterialTheme.colorScheme.onSurface,
        fontSize = MaterialTheme.typography.labelLarge.fontSize,
        fontWeight = FontWeight.Bold,
        fontFamily = manropeFontFamily
    )

    Row(
        horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.extraSmall),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = "$label ",
            style = textStyle2,
            maxLines = 1
        )

        // Values shown in the lay/back boxes
         LayBackBoxes(
            currentEvent,
            previousEvent,
            MaterialTheme.spacing.smallest
        )
    }
}

// Draws a label and a value in a row,
// with an optional vertical divider after them.
@Composable
private fun AnalyticsBodyData(
    label: String, value: String, showDivider:Boolean = true
) {
    // Label uses onSurface at normal weight, set apart from the medium-weight onBackground value.
    val labelStyle  = TextStyle(
        color = MaterialTheme.colorScheme.onSurface,
        fontSize = MaterialTheme.typography.labelLarge.fontSize,
        fontFamily = manropeFontFamily
    )
    // Medium weight makes the value stand out from its label.
    val valueStyle = TextStyle(
        color = MaterialTheme.colorScheme.onBackground,
        fontSize = MaterialTheme.typography.labelLarge.fontSize,
        fontWeight = FontWeight.Medium,
        fontFamily = manropeFontFamily
    )

    Row(
        modifier = Modifier
            .padding(
                start = MaterialTheme.spacing.extraSmall
            ),
        horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.extraSmall),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(text = label, maxLines = 1, style = labelStyle)

        Text(text = value, maxLines = 1, style = valueStyle)

        // Defaults to true; callers turn it off for the last item in a row.
        if (showDivider) {
            // A 1 dp line at 30 percent of onSurface, separating this pair from the next one.
            VerticalDivider(
                modifier = Modifier
                    .padding(start = MaterialTheme.spacing.extraSmall)
                    .height(MaterialTheme.size.medSmall)
                    .width(1.dp),
                color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.3f)
            )
        }

    }
}

/**
 * Read-only field showing the chosen graph title with a rotating arrow; a click opens a menu of
 * the two titles and the picked title's position is reported through onSelectedChange.
 */
@Composable
fun HeaderDropdownBox(
    index: Int,
    onSelectedChange: (Int) -> Unit
) {
    // Only positions 0 and 1 exist, so any other index makes the lookup below throw
    // ArrayIndexOutOfBoundsException.
    val headingLabels = arrayOf("Runs Graph", "Win Probability Graph")
    var expanded by remember {
        mutableStateOf(false)
    }
    // Remembered without a key, so a later change to index doesn't change the shown title; only
    // menu clicks do.
    var selectedText by remember {
        mutableStateOf(headingLabels[index])
    }
    val secondaryColor = secondary500
    val font = manropeFontFamily
    val textStyle = TextStyle(
        color = secondaryColor,
        fontSize = MaterialTheme.typography.labelLarge.fontSize,
        fontWeight = FontWeight.Medium,
        fontFamily = font,
    )
    // The same interaction source goes to the field and its decoration box so both share one
    // interaction state.
    val dropDownQuality = remember { MutableInteractionSource() }
    val focusRequester = remember { FocusRequester() }
    // Turns the arrow upside down while the menu is open and back when it closes.
    val rotation = animateFloatAsState(
        targetValue = if (expanded) -180f else 0f, label = ""
    )
    // The border goes to full secondary colour while open and 30 percent alpha while closed.
    Box(
        modifier = Modifier
            .height(MaterialTheme.size.large)
            .border(
                BorderStroke(Dp.Hairline, if (expanded) secondaryColor else secondaryColor.copy(alpha = 0.3f)),
                RoundedCornerShape(MaterialTheme.size.smallest)
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // Read-only field; clicking it toggles the dropdown
        BasicTextField(
            value = selectedText,
            onValueChange = { },
            modifier = Modifier
                .fillMaxWidth(0.3f)
                .clickable(
                    onClick = { expanded = !expanded },
                )
                .focusRequester(focusRequester)
                .height(MaterialTheme.size.large),
            enabled = false,
            readOnly = true,
            textStyle = textStyle,
            singleLine = true,
            interactionSource = dropDownQuality,
            cursorBrush = SolidColor(Color.Transparent),
            decorationBox = { innerTextField ->
                TextFieldDefaults.DecorationBox(
                    value = selectedText,
                    innerTextField = innerTextField,
                    enabled = false,
                    singleLine = true,
                    visualTransformation = VisualTransformation.None,
                    interactionSource = dropDownQuality,
                    isError = false,
                    trailingIcon = {
                        trailingIcon(
                            isError = false,
                            icon = R.drawable.drop_down_rounded_icon,
                            iconColor = secondaryColor,
                            modifier = Modifier
                                .size(MaterialTheme.size.extraTiny)
                                .rotate(rotation.value),
                        )
                    },
                    colors = TextFieldDefaults.colors(
                        focusedTextColor = secondaryColor,
                        unfocusedTextColor = secondaryColor,
                        disabledTextColor = secondaryColor,
                        errorTextColor = secondaryColor,
                        focusedContainerColor = Color.Transparent,
                        unfocusedContainerColor = Color.Transparent,
                        disabledContainerColor = Color.Transparent,
                        errorContainerColor = Color.Transparent,
                        focusedIndicatorColor = Color.Transparent,
                        unfocusedIndicatorColor = Color.Transparent,
                        disabledIndicatorColor = Color.Transparent,
                        errorIndicatorColor = Color.Transparent,
                        focusedTrailingIconColor = secondaryColor,
                        unfocusedTrailingIconColor = secondaryColor,
                        disabledTrailingIconColor = secondaryColor,
                        errorTrailingIconColor = secondaryColor
                    ),
                    contentPadding = PaddingValues(start = MaterialTheme.spacing.medium)
                )
            }
        )
        // Anchored to the surrounding Box; tapping outside closes it without changing the title.
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = {
                expanded = false
            },
            modifier = Modifier.background(MaterialTheme.colorScheme.background)
        ) {
            // The labels are unique, so indexOf gives the clicked position, 0 or 1.
            headingLabels.forEach { category ->
                DropdownMenuItem(
                    text = {
                        Text(
                            text = category,
                            style = textStyle
                        )
                    },
                    onClick = {
                        selectedText = category
                        expanded = false
                        onSelectedChange(
                            headingLabels.indexOf(category)
                        )
                    },
                    modifier = Modifier
                        .padding(horizontal = MaterialTheme.spacing.medLarge)
                        .background(MaterialTheme.colorScheme.background)
                        .height(MaterialTheme.size.medLarge),
                    colors = MenuDefaults.itemColors(
                        textColor = secondaryColor
                    )
                )
            }
        }
    }
}

// Helpers that read and write the state used by the header dropdown box.

private fun readHeaderDropdownExpanded(state: MutableState<Boolean>): Boolean {
    // Reading value inside composition subscribes the caller to later changes of this state.
    return state.value
}

/**
 * Writing value schedules recomposition of every scope that read this state.
 */
fun writeHeaderDropdownExpanded(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

/**
 * Returns the current text held by the state.
 */
fun readHeaderDropdownText(state: MutableState<String>): String {
    return state.value
}

/**
 * Team dropdown box: shows the selected team, reports the team and its
 * innings through onTeamSelected whenever the selection changes, and opens
 * a menu of the entries in filter.
 */
@Composable
fun ListMatchDropdownBox(
    selectedTeam: String = "Match",
    filter: List<String> = emptyList(),
    onTeamSelected: (String, String) -> Unit
) {

    // Whether the option menu is showing; the field click toggles it and a pick or dismiss closes
    // it.
    var expanded by remember { mutableStateOf(value = false) }

    // Falls back to selectedTeam when it is not one of the entries in filter
    var selectedText by remember {
        // indexOf returns -1 for a missing entry, which makes getOrElse use the fallback; e.g.
        // selectedTeam "India" against a test list of "India 1st Inn" entries shows plain "India".
        // Remembered without a key, so only menu picks change it afterwards.
        mutableStateOf(
            filter.getOrElse(filter.indexOf(element = selectedTeam)) { selectedTeam }
        )
    }

    // One colour is used for the text, the trailing icon and every text-field colour slot, so the
    // disabled field doesn't fade.
    val textColor = MaterialTheme.colorScheme.onBackground
    val labelStyle = TextStyle(
        color = textColor,
        fontSize = MaterialTheme.typography.labelLarge.fontSize,
        fontWeight = FontWeight.Normal,
        fontFamily = manropeFontFamily
    )

    // Runs on first composition as well as on each change, so the initial text is reported at
    // once; "Match" gives ("Match", "1st Inn"). Picking the current option again leaves the key
    // unchanged and reports nothing.
    LaunchedEffect(key1 = selectedText) {
        onTeamSelected(selectedText.removeInningsString(), selectedText.getInning())
    }

    // Shared by the field and its decoration box so both see the same interaction state.
    val selectedTextInteractionSource = remember { MutableInteractionSource() }
    val focusRequester = remember { FocusRequester() }

    // The trailing icon gets the State object itself rather than its current value.
    val angle: State<Float> = animateFloatAsState(
        targetValue = if (expanded) -180f else 0f,
        label = ""
    )

    val sizes = MaterialTheme.size
    val spacing = MaterialTheme.spacing

    // Clips the clickable area to the rounded field shape.
    val textFieldShape = RoundedCornerShape(sizes.smallest)


    Box(
        modifier = Modifier.height(sizes.large),
        contentAlignment = Alignment.TopStart
    ) {
        BasicTextField(
            value = selectedText,
            onValueChange = {},
            modifier = Modifier
                .clip(shape = textFieldShape)
                .clickable {
                    // Clicks flip the menu; the field is disabled, so it never takes text input.
                    expanded = !expanded
                }
                .focusRequester(focusRequester = focusRequester)
                .height(sizes.large),
            enabled = false,
            readOnly = true,
            textStyle = labelStyle,
            singleLine = true,
            interactionSource = selectedTextInteractionSource,
            cursorBrush = SolidColor(Color.Transparent),
            decorationBox = { innerTextField ->
                TextFieldDefaults.DecorationBox(
                    value = selectedText,
                    innerTextField = innerTextField,
                    enabled = false,
                    singleLine = true,
                    visualTransformation = VisualTransformation.None,
                    interactionSource = selectedTextInteractionSource,
                    isError = false,
                    trailingIcon = {
                        TrailingIconContent(contentColor = textColor, angle = angle)
                    },
                    colors = TextFieldDefaults.colors(
                        focusedTextColor = textColor,
                        unfocusedTextColor = textColor,
                        disabledTextColor = textColor,
                        errorTextColor = textColor,
                        focusedContainerColor = darkGray4,
                        unfocusedContainerColor = darkGray4,
                        disabledContainerColor = darkGray4,
                        errorContainerColor = darkGray4,
                        focusedIndicatorColor = Color.Transparent,
                        unfocusedIndicatorColor = Color.Transparent,
                        disabledIndicatorColor = Color.Transparent,
                        errorIndicatorColor = Color.Transparent,
                        focusedTrailingIconColor = textColor,
                        unfocusedTrailingIconColor = textColor,
                        disabledTrailingIconColor = textColor,
                        errorTrailingIconColor = textColor
                    ),
                    contentPadding = PaddingValues(
                        start = spacing.medium,
                        top = 0.dp,
                        end = 0.dp,
                        bottom = 0.dp
                    )
                )
            }
        )

        // Tapping outside closes the menu and leaves the selection unchanged.
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = {
                expanded = false
            },
            modifier = Modifier.background(
                color = MaterialTheme.colorScheme.background
            )
        ) {
            // Picking an option only changes selectedText; the effect above then reports it.
            filter.forEach { option ->
                DropdownMenuItem(
                    text = {
                        Text(
                            text = option,
                            style = labelStyle.copy(color = MaterialTheme.colorScheme.onBackground)
                        )
                    },
                    onClick = {
                        selectedText = option
                        expanded = false
                    },
                    modifier = Modifier
                        .padding(horizontal = spacing.medLarge, vertical = 0.dp)
                        .background(
                            color = MaterialTheme.colorScheme.background
                        )
                        .height(sizes.medLarge),
                    colors = MenuDefaults.itemColors(
                        textColor = textColor,
                    ),
                )
            }
        }
    }
}

/**
 * Stacks the chart above the team-name and refresh row, making sure the chart gets at least one
 * series and one colour even before createChartData has written anything.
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
    // Creates a new placeholder list each time this runs with empty input.
    if (linesFloats.isEmpty()) linesFloats = mutableStateListOf(listOf(FloatEntry()))
    var linesColors = linesGroupsColors
    if (linesGroupsColors.isEmpty()) linesColors = mutableStateListOf(teamChartGreen)
    Column(
        modifier = modifier, verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.Start
    ) {
        // Receives the lists, the counter and the marker map; marker moves are passed straight to
        // the caller.
        ChartImpl(
            balls = data,
            modifier = Modifier.padding(
                horizontal = MaterialTheme.spacing.default,
                vertical = MaterialTheme.spacing.default
            ),
            linesGroups = linesFloats,
            linesGroupsColors = linesColors,
            updateIndex = updateIndex,
            isTestFormat = isTestFormat,
            wicketMap = wicketMap,
            onMarkerMoved = onMarkerMoved
        )
        // Names are drawn in the pair's order, first in green and second in purple, and the
        // refresh icon calls onRefresh.
        TeamsRefreshRow(teamsPair.firstTeam, teamsPair.secondTeam, onRefresh)
    }
}

/**
 * Same string as GRAPH_TAG_DEBUG, so the logs below share its filter.
 */
private const val TAG = "GRAPH_TAG_DEBUG"

/**
 * Draws the probability lines with the overs axis, keeps a persistent marker at the last
 * marker position and reports the data under the marker through [onMarkerMoved].
 */
@Composable
fun ChartImpl(
    balls: BallByBallsOddsData,
    modifier: Modifier,
    linesGroups: List<List<FloatEntry>>,
    linesGroupsColors: List<Color>,
    updateIndex: Int,
    isTestFormat: Boolean,
    wicketMap: Map<Float, CartesianMarker>,
    onMarkerMoved: (GraphDisplayData) -> Unit
) {
    // Drawn with a guideline; it becomes the persistent marker left where the user last let go.
    val marker = rememberMarker(showGuideline = true, showLabel = true)
    // The marker shown while the user touches the chart; it has a label but no guideline.
    val markerV = rememberMarker(showGuideline = false, showLabel = true)

    // One line spec per colour, in order, so series i of the model is drawn with colour i.
    val lineSpecs = linesGroupsColors.map { color ->
        rememberLineSpec(DynamicShader.color(color))
    }

    val lineLayer = rememberLineCartesianLayer(lineSpecs)

    // X of the persistent marker; set when the touch marker hides and cleared as soon as it shows
    // or moves again.
    val selectedValue = remember { mutableStateOf<Float?>(null) }

    // At most one entry, keyed by the selected x.
    val singleMarker = selectedValue.value
        ?.let { value -> mapOf(value to marker) }
        ?: emptyMap()

    // Map addition lets the right side win on duplicate keys, so at the selected x the guideline
    // marker replaces a wicket or break marker.
    val allMarkers = wicketMap + singleMarker

    // Test matches start with a static zoom; other formats start zoomed to fit the whole content.
    val zoomValue =
        if (isTestFormat) Zoom.static() else Zoom.Content

    val context = LocalContext.current
    // Loads the font from the app assets for all axis titles and labels; createFromAsset throws
    // when the asset is not found.
    val typeface = Typeface.createFromAsset(
        context.assets,
        "roboto_light.ttf"
    )

    // Scroll state of the chart itself, handed to the chart host.
    val verticalScrollState = rememberVicoScrollState()
    val zoomState = rememberVicoZoomState(zoomEnabled = true, initialZoom = zoomValue)

    // Entries whose ballIndex doesn't parse share the null key, and when two entries share a key
    // the later one wins.
    val ballIndexToOverMap: Map<Int?, String?> =
        balls.oddsData?.displayData?.associate { data ->
            val ballKey = data.ballIndex.toIntOrNull()
            // The bottom axis shows this over string at the matching ball.
            ballKey to data.overStr
        } ?: emptyMap()

    val cartesianChart = rememberCartesianChart(
        lineLayer,
        startAxis = rememberStartAxis(
            title = "Probability",
            titleComponent = rememberTextComponent(
                color = white,
                textSize = 12.sp,
                padding = Dimensions.of(bottom = 4.dp),
                typeface = typeface
            ),
            label = rememberTextComponent(
                color = Color.LightGray,
                textSize = 8.sp,
                padding = Dimensions.of(end = 8.dp),
                margins = Dimensions.of(top = 4.dp),
                typeface = typeface
            ),
            guideline = null
        ),

        bottomAxis = rememberBottomAxis(
            title = "Overs",
            valueFormatter = CartesianValueFormatter { x, _, _ ->
                ballIndexToOverMap[x.toInt()].orEmpty()
            },
            titleComponent = rememberTextComponent(
                color = white,
                textSize = 12.sp,
                padding = Dimensions.of(bottom = 4.dp),
                typeface = typeface
            ),
            label = rememberTextComponent(
                color = Color.LightGray,
                textSize = 8.sp,
                padding = Dimensions.of(end = 8.dp),
                margins = Dimensions.of(top = 4.dp),
                typeface = typeface
            ),
            tickLength = 0.dp,
            guideline = null,
            itemPlacer = remember {
                // Spacing 1 puts a label at every x step; the bottom formatter maps x 12.0 to ball
                // 12's overStr, truncates 12.7 to 12, and leaves x values without an entry blank.
                AxisItemPlacer.Horizontal.default(spacing = 1, addExtremeLabelPadding = true)
            }

        ),

        fadingEdges = FadingEdges(),
        persistentMarkers = allMarkers
    )

    // Built once and kept across recompositions, so the chart host keeps one producer while new
    // data is pushed into it.
    val modelProducer = remember {
        CartesianChartModelProducer.build()
    }

    // Re-runs when the lists or the point counter change; a restart cancels a model update still
    // running.
    LaunchedEffect(linesGroups, linesGroupsColors, updateIndex) {
        if (linesGroups.isNotEmpty()) {
            // The model is built on the Default dispatcher instead of the main thread.
            withContext(Dispatchers.Default) {
                updateChartModel(
                    modelProducer = modelProducer,
                    linesGroups = linesGroups,
                )
            }
        }
    }

    // Recomputed only when the response passed in changes by equals.
    val processedData = remember(
        balls
    ) {
        mutableStateOf(preprocessData(balls))
    }
    LaunchedEffect(processedData.value) {
        Log.d(TAG, "after processedData: ${processedData.value.size}")
    }

    // Written by the marker listener below and read by the lookup effect.
    val currentMarkerXPos = remember { mutableStateOf<Float?>(null) }

    val currentX: Float? = currentMarkerXPos.value
    val prev: Map<Float, GraphDisplayData> = processedData.value
    // Restarts whenever the marker x or the lookup map changes, so a new response also re-reports
    // the entry under the current marker.
    LaunchedEffect(currentX, prev) {
        withContext(Dispatchers.Default) {
            val x: Float = currentMarkerXPos.value ?: return@withContext
            // The lookup needs an exact float key: marker x 37.0 finds ball "37", while an x with
            // no entry reports nothing.
            val data: GraphDisplayData = processedData.value[x] ?: return@withContext
            // Runs on the Default dispatcher, so the callback's state write happens off the main
            // thread.
            onMarkerMoved(data)
        }
    }

    // Rebuilt on each recomposition; it only writes the two remembered states above.
    val markerListener = object : CartesianMarkerVisibilityListener {
        // When the touch marker disappears, its last x becomes the persistent marker, so the
        // selection stays visible after the finger lifts.
        override fun onHidden(marker: CartesianMarker) {
            currentMarkerXPos.value?.let { lastXPos ->
                selectedValue.value = lastXPos.toFloat()
            }
        }

        // While dragging, the persistent marker is cleared and the first target's x becomes the
        // current position.
        override fun onMoved(marker: CartesianMarker, targets: List<CartesianMarker.Target>) {
            selectedValue.value = null
            val newX = targets.firstOrNull()?.x?.toFloat()
            currentMarkerXPos.value = newX
            // Also calls the interface's default onMoved after recording the position.
            super.onMoved(marker, targets)
        }

        // Same handling as a move: drop the persistent marker and record where the touch marker
        // appeared.
        override fun onShown(marker: CartesianMarker, targets: List<CartesianMarker.Target>) {
            selectedValue.value = null
            val newX = targets.firstOrNull()?.x?.toFloat()
            currentMarkerXPos.value = newX
        }
    }

    // The touch marker is markerV; the guideline marker only appears through the persistent map in
    // the chart.
    CartesianChartHost(
        modifier = modifier,
        chart = cartesianChart,
        modelProducer = modelProducer,
        marker = markerV,
        markerVisibilityListener = markerListener,
        scrollState = verticalScrollState,
        zoomState = zoomState,
        horizontalLayout = HorizontalLayout.fullWidth()
    )
}

// Row with the two batting team names and a refresh icon that spins a full turn on every click.
@Composable
fun TeamsRefreshRow(
    firstBattingTeam: String,
    secondBattingTeam: String,
    onRefresh: () -> Unit
) {
    // Set by a click and cleared by the effect below after it adds one turn.
    val shouldAnimate = remember { mutableStateOf(false) }
    // The target only grows, 0 to 360 to 720, so each click animates one forward turn from the
    // current angle instead of spinning back to zero.
    val targetRotation = remember { mutableFloatStateOf(0f) }

    // Every change of the target is animated over 1500 ms with a fast-out-slow-in curve.
    val angle by animateFloatAsState(
        targetValue = targetRotation.floatValue,
        animationSpec = tween(durationMillis = 1500, easing = FastOutSlowInEasing),
        label = ""
    )

    // The effect resets the flag to false, which restarts it with false, and that run does
    // nothing.
    LaunchedEffect(shouldAnimate.value) {
        if (shouldAnimate.value) {
            targetRotation.floatValue += 360f
            shouldAnimate.value = false
        }
    }

    // Remembered per onRefresh value; a click refreshes first and then starts the spin.
    val onRefreshClickLambda = remember(onRefresh) { {
        onRefresh()
        shouldAnimate.value = true
    } }
    Row(modifier = Modifier
        .padding(horizontal = MaterialTheme.spacing.large)
        .padding(bottom = MaterialTheme.spacing.extraSmall)
        .fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
        Row(horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.medium), verticalAlignment = Alignment.CenterVertically) {
            // Blank names are left out, so the row can show one, two or no names.
            if (firstBattingTeam.isNotBlank()) {
                HighlightedTeamName(firstBattingTeam, true)
            }
            if (secondBattingTeam.isNotBlank()) {
                HighlightedTeamName(secondBattingTeam, false)
            }
        }
        // Rotation comes before clickable in the chain, so the drawn icon turns while the touch
        // area stays where it is.
        Image(modifier = Modifier
            .clip(CircleShape)
            .size(MaterialTheme.size.extraSmallIconSize)
            .rotate(angle)
            .clickable(onClick = onRefreshClickLambda)
            .drawBehind {
                drawCircle(color = Color(R.color.white))
            },
            painter = painterResource(R.drawable.refresh_graph_icon),
            contentDescription = "Refresh Graph"
        )
    }
}

/**
 * Shows the entry time, then a pill holding the outcome badge and either the wicket text or the
 * batsman text.
 */
@Composable
private fun MessageAndTime(
    outcome: String,
    batsman: String?,
    wicket: String,
    time: String,
    isBreak: Boolean
) {
    // Any non-blank wicket text counts as a wicket ball.
    val isWicket = wicket.isNotBlank()
    // Only plain balls get the primary colour; wickets and breaks use onSurface.
    val outcomeColor = if (!isWicket && !isBreak) {
        primary400
    } else {
        MaterialTheme.colorScheme.onSurface
    }
    val outcomeStyle = TextStyle(
        color = outcomeColor,
        fontSize = MaterialTheme.typography.labelMedium.fontSize,
        fontWeight = FontWeight.Normal,
        fontFamily = manropeFontFamily,
    )
    val timeStyle = TextStyle(
        color = MaterialTheme.colorScheme.onBackground,
        fontSize = MaterialTheme.typography.labelMedium.fontSize,
        fontWeight = FontWeight.Normal,
        fontFamily = manropeFontFamily,
    )
    // Rounded only on the right end.
    val shape = RoundedCornerShape(topEnd = 90.dp, bottomEnd = 90.dp)

    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.small),
        modifier = Modifier.padding(start = MaterialTheme.spacing.extraSmall),
    ) {
        // Row weights of 1 and 9 give the time a tenth of the width and the pill the rest.
        Text(
            text = time,
            modifier = Modifier.weight(1f),
            style = timeStyle,
        )
        Box(modifier = Modifier.weight(9f)) {
            Row(
                modifier = Modifier
                    .padding(start = MaterialTheme.spacing.extraSmall)
                    .height(MaterialTheme.size.mediumIconSize)
                    .clip(CircleShape)
                    .background(MaterialTheme.colorScheme.onSurface.copy(alpha = 0.1f), shape),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.small),
            ) {
                // The badge gets the same wicket and break flags, which choose its colour.
                WicketBadge(outcome, isWicket, isBreak)
                // Without wicket text the batsman is shown instead
                Text(
                    text = if (wicket.isBlank()) batsman ?: "" else wicket,
                    modifier = Modifier.padding(end = MaterialTheme.spacing.medSmall),
                    style = outcomeStyle,
                )
            }
        }
    }
}

/**
 * Holds one mutable GraphDisplayData reference at object level, so a value written here outlives
 * any composition and is shared by every reader.
 */
object markerSelectedEntry {
    var data: GraphDisplayData? = null
}

@Composable
private fun WicketBadge(
    badge: String,
    isWicket: Boolean,
    isBreak: Boolean
) {

    // Wicket badges use the theme error colour with background-coloured text.
    val wicketColor = MaterialTheme.colorScheme.error
    val wicketTextColor = MaterialTheme.colorScheme.background

    val regularTextColor = MaterialTheme.colorScheme.onSurface

    val badgeSize = MaterialTheme.size.mediumIconSize

    // Longer badge labels use the smaller font size
    var fontSize = MaterialTheme.typography.bodyMedium.fontSize
    // Badges of up to two characters use bodyMedium; three or more, e.g. "Lunch", switch to
    // bodySmall to fit the fixed circle.
    if (badge.length > 2) {
        fontSize = MaterialTheme.typography.bodySmall.fontSize
    }

    // Defaults for a plain ball: Primary700 badge with onSurface text.
    var badgeColor = Primary700
    var textColor = regularTextColor
    if (isWicket) {
        badgeColor = wicketColor
        textColor = wicketTextColor
    }
    // Checked after the wicket case, so a break turns the badge gray but keeps the text colour
    // chosen above.
    if (isBreak) {
        badgeColor = Color.Gray
    }

    val style = TextStyle(
        color = textColor,
        fontSize = fontSize,
        textAlign = TextAlign.Center
    )

    // A fixed-size circle, so long labels are cut to one line rather than widening it.
    Box(
        modifier = Modifier
            .size(badgeSize)
            .clip(CircleShape)
            .background(badgeColor, CircleShape),
        contentAlignment = Alignment.Center
    ) {
        Text(text = badge, style = style, maxLines = 1)
    }
}

/**
 * Draws a short coloured line above the team name, green for the first team and purple for the
 * second.
 */
@Composable
fun HighlightedTeamName(
    teamName: String,
    isFirst: Boolean
) {
    // The same colour is used for the line and the name.
    val teamColor = if (isFirst) TeamChartGreen else TeamChartPurple
    val teamStyle = TextStyle(
        color = teamColor,
        fontSize = MaterialTheme.typography.labelMedium.fontSize,
        fontWeight = FontWeight.Light,
        fontFamily = RobotFontFamily
    )

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Coloured bar above the name.
        HorizontalDivider(
            modifier = Modifier.width(MaterialTheme.size.medium),
            color = teamColor
        )
        Spacer(modifier = Modifier.height(MaterialTheme.spacing.smallest))
        Text(
            text = teamName,
            style = teamStyle
        )
    }
}

/**
 * Builds the persistent markers keyed by x: a wicket marker at every ball with a non-blank
 * wicketName and a break marker at the start and end of every break.
 */
@Composable
fun generateMarkerMap(
    graphData: List<GraphDisplayData>,
    breaks: List<BreakData>?
): Map<Float, CartesianMarker> {
    val markerMap = mutableMapOf<Float, CartesianMarker>()

    // Each ball writes its wicket key and then all break keys, so where a break edge and a wicket
    // share an x, e.g. both 30, the break marker wins.
    graphData.forEach { data ->
        val wicketMarker = rememberWicketMarker()
        val breakMarker = rememberBreakMarker()

        // Balls whose index doesn't parse add nothing, including their pass over the breaks; if no
        // ball parses, the map stays empty even with breaks present.
        data.ballIndex.toIntOrNull()?.let { ballIndex ->
            // When a wicket occurred
            if (!data.wicketName.isNullOrBlank()) {
                markerMap[ballIndex.toFloat()] = wicketMarker
            }

            // Handle breaks
            breaks?.forEach { breakTime ->
                val start = breakTime.start.toFloatOrNull() ?: 0f
                val end = breakTime.end.toFloatOrNull() ?: 0f

                // Rewriting the same keys on each ball leaves the same result as writing them
                // once.
                markerMap[start] = breakMarker
                markerMap[end] = breakMarker
            }
        }
    }
    return markerMap
}



// Preprocess the data to create a map of entry index to GraphDisplayData
fun preprocessData(
    balls: BallByBallsOddsData,
): Map<Float, GraphDisplayData> {

    Log.d(
        "GRAPH_TAG_DEBUG",
        "preprocessData(${balls.oddsData?.displayData?.size})"
    )

    // Any exception while building the map yields an empty map, so the marker lookup finds nothing
    // instead of crashing the screen.
    try {
        // associateBy keeps the last entry per key; entries whose ballIndex doesn't parse all
        // share key 0, so only the last of them can be found there.
        return balls.oddsData?.displayData?.associateBy {
            it.ballIndex.toFloatOrNull() ?: 0.0f
        } ?: emptyMap()
    } catch (e: Exception) {
        e.printStackTrace()
        return emptyMap()
    }
}

// Get data for an entry from the cached map
fun getDataForEntry(
    entryX: Float,
    graphDataMap: Map<Float, GraphDisplayData>
): GraphDisplayData? {
    // Logs each lookup before it runs.
    Log.d(
        "GRAPH_TAG_DEBUG",
        "getDataForEntry($entryX)"
    )
    // Exact key match only: 12.5 does not find an entry stored under 12.0.
    return graphDataMap[entryX]
}

/**
 * Drops either innings suffix wherever it appears and trims the rest: "Aus 2nd Inn" gives "Aus",
 * while "Match" and plain team names come back unchanged.
 */
private fun String.removeInningsString(): String {
    return this.replace("1st Inn", "").replace("2nd Inn", "").trim()
}

/**
 * Only a "2nd Inn" label counts as second innings; "Match", plain team names and "1st Inn" labels
 * all give "1st Inn".
 */
private fun String.getInning(): String {
    return if (this.contains("2nd Inn")) {
        "2nd Inn"
    } else {
        "1st Inn"
    }
}



/**
 * Expandable box with a title and arrow; when open it lists options under white dividers, and a
 * pick calls onSelect and closes the list, while the title itself comes from the caller.
 */
@Composable
internal fun DropdownBox(
    title: String,
    options: List<String>,
    onSelect: (String) -> Unit,
    modifier: Modifier,
) {

    // Open state, flipped by clicking anywhere on the box.
    var isDropdownOpen by remember { mutableStateOf(false) }
    // Arrow angle, 180 while the list is drawn open and 0 after an option is picked.
    var arrowDegree by remember { mutableFloatStateOf(0f) }

    Box(
        modifier = modifier
            .background(Primary700, shape = RoundedCornerShape(size = MaterialTheme.size.extraSmall))
            .clip(shape = RoundedCornerShape(size = MaterialTheme.size.extraSmall))
            .clickable {
                isDropdownOpen = !isDropdownOpen
            }
    ) {
        // Animates the height change as the options appear and disappear.
        Column(
            modifier = Modifier.animateContentSize(spring()),
            verticalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.extraSmall)
        ){
            Box(
                modifier = Modifier.padding(MaterialTheme.spacing.extraSmall)
            ) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ){
                    Text(
                        text = title,
                        style = MaterialTheme.typography.bodyLarge.copy(
                            color = Color.White,
                            fontWeight = FontWeight.Normal
                        )
                    )
                    Spacer(modifier = Modifier.size(MaterialTheme.spacing.extraSmall))
                    Icon(
                        modifier = Modifier
                            .size(MaterialTheme.size.mediumIconSize)
                            .rotate(arrowDegree)
                            .padding(MaterialTheme.spacing.smallest),
                        imageVector = Icons.Default.ArrowDropDown,
                        contentDescription = "Dropdown",
                        tint = Color.White
                    )
                }
            }

            // The options are only composed while open, so a closed box takes no room for them.
            if (isDropdownOpen){
                // Written during composition each time the open list is drawn.
                arrowDegree = 180f
                Column {
                    options.forEach { option ->

                        HorizontalDivider(
                            modifier = Modifier,
                            thickness = 1.dp,
                            color = Color.White
                        )

                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(MaterialTheme.spacing.extraSmall)
                                .clickable {
                                    // Reports the option, then closes the list and turns the arrow
                                    // back.
                                    onSelect(option)
                                    isDropdownOpen = false
                                    arrowDegree = 0f
                                }
                        ) {
                            Text(
                                modifier = Modifier,
                                text = option,
                                style = MaterialTheme.typography.bodyMedium.copy(
                                    color = Color.White,
                                    fontWeight = FontWeight.Normal
                                )
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Same expandable box as DropdownBox, except the title is a drag-to-step value, so both a
 * horizontal drag on the title and a pick from the list report through onSelect.
 */
@Composable
internal fun DropdownBoxWithSlider(
    title: String,
    options: List<String>,
    onSelect: (String) -> Unit,
    modifier: Modifier,
) {

    // Open state, flipped by clicking anywhere on the box.
    var isDropdownOpen by remember { mutableStateOf(false) }
    var arrowDegree by remember { mutableFloatStateOf(0f) }

    Box(
        modifier = modifier
            .background(Primary700, shape = RoundedCornerShape(size = MaterialTheme.size.extraSmall))
            .clip(shape = RoundedCornerShape(size = MaterialTheme.size.extraSmall))
            .clickable {
                isDropdownOpen = !isDropdownOpen
            }
    ) {
        Column(
            modifier = Modifier.animateContentSize(spring()),
            verticalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.extraSmall)
        ){
            Box(
                modifier = Modifier.padding(MaterialTheme.spacing.extraSmall)
            ) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ){
                    // Dragging steps to the neighbouring option; the shown title only changes when
                    // the caller passes a new one.
                    DraggableStopsValue(
                        selectedValue = title,
                        onValueChange = {
                            onSelect(it)
                        },
                        values = options,
                        modifier = Modifier.background(Color.Transparent)
                    )
                    Spacer(modifier = Modifier.size(MaterialTheme.spacing.extraSmall))
                    Icon(
                        modifier = Modifier
                            .size(MaterialTheme.size.mediumIconSize)
                            .rotate(arrowDegree)
                            .padding(MaterialTheme.spacing.smallest),
                        imageVector = Icons.Default.ArrowDropDown,
                        contentDescription = "Dropdown",
                        tint = Color.White
                    )
                }
            }

            // The options are only composed while open.
            if (isDropdownOpen){
                // Written during composition each time the open list is drawn.
                arrowDegree = 180f
                Column {
                    options.forEach { option ->

                        HorizontalDivider(
                            modifier = Modifier,
                            thickness = 1.dp,
                            color = Color.White
                        )

                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(MaterialTheme.spacing.extraSmall)
                                .clickable {
                                    // Reports the option, then closes the list and turns the arrow
                                    // back.
                                    onSelect(option)
                                    isDropdownOpen = false
                                    arrowDegree = 0f
                                }
                        ) {
                            Text(
                                modifier = Modifier,
                                text = option,
                                style = MaterialTheme.typography.bodyMedium.copy(
                                    color = Color.White,
                                    fontWeight = FontWeight.Normal
                                )
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Shows selectedValue; a horizontal drag of one stop width moves to the next (right) or previous
 * (left) entry of values and reports it through onValueChange.
 */
@Composable
fun DraggableStopsValue(
    selectedValue: String,
    onValueChange: (String) -> Unit,
    values: List<String>,
    modifier: Modifier = Modifier,
) {
    // Lets the drag callback read the latest selectedValue rather than the one captured when the
    // draggable state was first remembered.
    val current by rememberUpdatedState(selectedValue)
    // One stop is the theme's large size in pixels; if that size were 40 dp at density 2, one step
    // would need an 80 px drag.
    val stopWidth = with(LocalDensity.current) { MaterialTheme.size.large.toPx() }
    // Sum of drag deltas since the last step or drag end.
    var dragged by remember { mutableFloatStateOf(0f) }
    Text(
        modifier = modifier.draggable(
            orientation = Orientation.Horizontal,
            state = rememberDraggableState { delta ->
                dragged += delta
                // Each step needs a full stop of travel, and one threshold crossing moves only one
                // entry even when a single delta is larger.
                if (abs(dragged) >= stopWidth) {
                    // Right drags step forward and left drags step back; if current isn't in
                    // values, indexOf gives -1, so a right drag picks the first value and a left
                    // drag goes out of range.
                    val next = values.indexOf(current) + if (dragged > 0) 1 else -1
                    // Resets after a step so the next step needs another full stop.
                    dragged = 0f
                    // Out-of-range positions past either end report nothing, so dragging at the
                    // edges has no effect.
                    values.getOrNull(next)?.let(onValueChange)
                }
            },
            onDragStopped = { dragged = 0f }
        ),
        text = selectedValue,
        style = MaterialTheme.typography.bodyMedium.copy(color = Color.White, fontWeight = FontWeight.Normal)
    )
}
