/*
 * Renders odds commentary for a match as a list of per-over cards, with one data stream from
 * ProbabilityViewModel for each team. The chosen team and inning label are mapped to an inning key
 * and passed to the view model, and the list shown is whichever team's data is selected. Each team
 * has its own scroll state, and reaching the end of a list triggers paging through loadNextItems.
 * For the first ten seconds connectivity changes are ignored; after that they call reconnected or
 * needsRefresh. CommentaryLifecycleHandler either creates or resumes the view model, depending on
 * whether any data has loaded yet.
 */
package com.calsarel.cricradio.presentation.detailed_match_screen.screens.commentary_pages.probability_page

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.ui.res.painterResource
import com.calsarel.cricradio.R
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay
import com.calsarel.cricradio.presentation.detailed_match_screen.screens.commentary_pages.shared.CommentaryCardBody
import android.util.Log
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.calsarel.cricradio.logScreenAnalyticsEvent
import com.calsarel.cricradio.domin.model.connectivity_manager.ConnectionState
import com.calsarel.cricradio.domin.model.odds_commentary_data.BallByBallsOdds
import com.calsarel.cricradio.domin.model.odds_commentary_data.OddsOverCommentary
import com.calsarel.cricradio.domin.utils.extension_functions.formatToDecimalPlaces
import com.calsarel.cricradio.presentation.common.connectivityState
import com.calsarel.cricradio.presentation.common.bottom_sheets.historical_odds.OddsHistoryBottomSheet
import com.calsarel.cricradio.presentation.common.inning_switch.SuperOverSwitch
import com.calsarel.cricradio.presentation.common.inning_switch.TestMatchSwitch
import com.calsarel.cricradio.presentation.common.lifecycle_handler.CommentaryLifecycleHandler
import com.calsarel.cricradio.presentation.common.ui.theme.bluishGray
import com.calsarel.cricradio.presentation.common.ui.theme.size
import com.calsarel.cricradio.presentation.common.ui.theme.spacing
import com.calsarel.cricradio.presentation.detailed_match_screen.screens.commentary_pages.shared.CommentaryCardHeader
import com.calsarel.cricradio.presentation.detailed_match_screen.screens.common.UnavailableCenteredText
import com.calsarel.cricradio.presentation.detailed_match_screen.screens.scorecard_page.PagesSwitch
import kotlinx.coroutines.launch

@Composable
fun ProbabilityPage(
    teamA: String,
    teamB: String,
    battingTeam: String,
    startDate: String,
    endDate: String,
    isLive: Boolean,
    isTestFormat: Boolean,
    isSuperOver: Boolean = false,
    viewModel: ProbabilityViewModel = hiltViewModel(),
) {
    val context = LocalContext.current
    // Keyed on Unit, so the analytics event is logged once each time the page enters composition,
    // not on every recomposition.
    LaunchedEffect(Unit) {
        logScreenAnalyticsEvent(context, "Match_Commentary_Probability_Screen")
    }
    val firstTeamState by viewModel.combinedFirstTeam.collectAsStateWithLifecycle()
    // orEmpty turns null data into an empty list, so the list, the FAB check and the empty-state
    // text all work before the first load arrives.
    val firstTeamOdds = firstTeamState.oddsCommentaryData.orEmpty()
    val secondTeamState by viewModel.combinedSecondTeam.collectAsStateWithLifecycle()
    val secondTeamOdds = secondTeamState.oddsCommentaryData.orEmpty()
    // The effect below resets this to battingTeam whenever that parameter changes, which overrides
    // a team the user picked by hand.
    var selectedTeam by remember { mutableStateOf(battingTeam) }
    LaunchedEffect(battingTeam) {
        selectedTeam = battingTeam
    }
    // Only the test and super-over switches change this value; with PagesSwitch it stays "1st
    // Inn", so limited-overs innings always map to the _1 keys.
    var selectedInning by remember { mutableStateOf("1st Inn") }

    // The key is built from the team and the inning; for example teamB with "2nd Inn" gives "b_2".
    // Any team that is not teamA maps to the b prefix, and an unknown label gives an empty key.
    val inning = when (selectedInning) {
        "1st Inn" -> {
            if (selectedTeam == teamA) "a_1" else "b_1"
        }
        "2nd Inn" -> {
            if (selectedTeam == teamA) "a_2" else "b_2"
        }
        "Super over" -> {
            if (selectedTeam == teamA) "a_3" else "b_3"
        }
        else -> ""
    }

    // Runs on first composition and again on every change of key, so the view model always holds
    // the inning currently on screen.
    LaunchedEffect(inning){
        viewModel.updateSelectedInning(inning)
        Log.d("OVERS_TAG", "inning: $inning", )
    }
    val coroutineScope = rememberCoroutineScope()
    // Stays false for ten seconds after the page opens; connectionCheck does nothing until then,
    // so the connectivity value reported at launch does not trigger a reconnect or refresh.
    val delayDone = remember { mutableStateOf(false) }
    LaunchedEffect(Unit) {
        coroutineScope.launch {
            delayDoneCheck(delayDone)
        }
    }
    val connection by connectivityState()
    val isConnected = connection === ConnectionState.Available
    // This also runs on first composition, but it returns early because the gate is still closed.
    // After the gate opens, it reacts only when isConnected actually flips.
    LaunchedEffect(isConnected) {
        coroutineScope.launch {
            connectionCheck(isConnected, viewModel, delayDone)
        }
    }
    // distinct drops entries that are equal, so repeated overs delivered by paging are shown once.
    val list = when (selectedTeam) {
        teamA -> firstTeamOdds
        else -> secondTeamOdds
    }.distinct()


    // Keeping one list state per team means each team keeps its own scroll position when the user
    // switches between them.
    val scrollState1 = rememberLazyListState()
    val scrollState2 = rememberLazyListState()
    val scrollState = when (selectedTeam) {
        teamA -> {
            scrollState1
        }
        else -> {
            scrollState2
        }
    }
    var showHistorySheet by remember { mutableStateOf(false) }
    // canScrollForward is false once the end of the list is visible, and also when the content is
    // shorter than the screen. Either case asks for more items unless that team has reached its
    // end or is already loading. The effect re-checks only when the flag changes.
    LaunchedEffect(scrollState1.canScrollForward) {
        if (!scrollState1.canScrollForward && !firstTeamState.endReached && !firstTeamState.isLoading) {
            viewModel.loadNextItems()
        }
    }
    LaunchedEffect(scrollState2.canScrollForward) {
        if (!scrollState2.canScrollForward && !secondTeamState.endReached && !secondTeamState.isLoading) {
            viewModel.loadNextItems()
        }
    }
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // If neither team has any data yet, the view model is created from scratch; otherwise
            // it is just resumed.
            CommentaryLifecycleHandler(
                onRefresh = {
                    if (firstTeamState.oddsCommentaryData == null && secondTeamState.oddsCommentaryData == null) {
                        viewModel.create()
                    } else {
                        viewModel.resumed()
                    }
                },
                onClear = { viewModel.destroyed() }
            )
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Test matches get both an inning switch and a team switch. Super-over matches get
                // a super-over switch. Other matches get only a team switch.
                if (isTestFormat) {
                    Spacer(modifier = Modifier.height(MaterialTheme.spacing.small))
                    TestMatchSwitch(
                        firstTeam = teamA,
                        secondTeam = teamB,
                        selectedInning = selectedInning,
                        selectedTeam = selectedTeam,
                        onInningChange = { selectedInning = it },
                        onTeamChange = { selectedTeam = it }
                    )
                } else {
                    Spacer(modifier = Modifier.height(MaterialTheme.spacing.medium))
                    if (isSuperOver) {
                        SuperOverSwitch(
                            firstTeam = teamA,
                            secondTeam = teamB,
                            selectedInning = selectedInning,
                            selectedTeam = selectedTeam,
                            onInningChange = { selectedInning = it },
                            onTeamChange = { selectedTeam = it }
                        )
                    } else {
                        PagesSwitch(
                            firstSwitch = teamA,
                            secondSwitch = teamB,
                            selectedSwitch = selectedTeam,
                            onSwitchChange = { selectedTeam = it }
                        )
                    }
                }
            }
            Spacer(modifier = Modifier.height(MaterialTheme.spacing.medium))

            LazyColumn(
                modifier = Modifier.fillMaxWidth(),
                state = scrollState,
                contentPadding = PaddingValues(bottom = MaterialTheme.spacing.large)
            ) {
                // Items are addressed by index with no keys, so per-card remembered state (such as
                // expansion) follows the card's position in the list, not its data.
                items(
                    list.size,
                    contentType = probabilityOddsContentType(list)
                ) { index -> probabilityOddsItem(list, index) }
                // The header item is placed after the cards, so the loading spinner appears at the
                // bottom of the list while either team is loading.
                item { probabilityOddsHeader(firstTeamState, secondTeamState) }
                item { probabilityFooter() }
            }
        }
        // The history button is shown only when the selected team's list has data; tapping it
        // opens the odds history sheet.
        if (list.isNotEmpty()) {
            FloatingActionButton(
                containerColor = MaterialTheme.colorScheme.onSurface,
                contentColor = MaterialTheme.colorScheme.primaryContainer,
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(MaterialTheme.spacing.medium)
                    .graphicsLayer(probabilityFabLayer),
                onClick = {
                    showHistorySheet = true
                }) { probabilityFabContent() }
        }
        if(list.isEmpty()){
            UnavailableCenteredText(Modifier, true, "No data available for this inning.")
        }


        // The sheet is always composed, and showHistorySheet controls whether it is visible;
        // dismissing it resets the flag.
        OddsHistoryBottomSheet(showHistorySheet,startDate,endDate, isLive, onDismissRequest = { showHistorySheet = false })
    }
}


/**
 * Builds the display strings for one over of odds data. The collapsible header shows the over, the
 * results of the last twelve balls (a wicket badge shows as W, other balls as their runs) and the
 * over's runs and wickets. When expanded, an animated body shows the run rates, the score, the
 * bowler and the batsman pair.
 */
@Composable
fun NewProbabilityCard(
    oddsData: OddsOverCommentary,
    index: Int,
) {
    LaunchedEffect(Unit) {
        // The logged copy has both ball lists emptied, which keeps the log line short.
        Log.d("NEW_COMMENTARY_TAG", "oddsData: ${oddsData.copy(ballByBallsOdds = emptyList(), ballByBalls = emptyList())}")
    }
    val oddsOver = "${
        oddsData.over.formatToDecimalPlaces("%.1f")
    } Over"
    val oddsRuns = oddsData.ballByBallsOdds.map { ball ->
        if (ball.labelBadgeText == "W") "W" else ball.runs
    }.takeLast(12)
    val oddsMetaData =
        "(${oddsData.rootRuns} runs, ${oddsData.rootWickets} wkts)"
    // Uses the raw over value with ".0" appended, unlike oddsOver above, which formats it to one
    // decimal place.
    val topTitle = "End of Over ${oddsData.over}.0"
    val crrValue = oddsData.crr
    val rrrValue = oddsData.rrr
    val teamStatus =
        "${oddsData.matchRuns}-${oddsData.matchWickets}"
    // Sorted by oversString descending, then by time descending; oversString is compared as text.
    val ballByBallData = oddsData.ballByBallsOdds.sortedWith(
        compareByDescending<BallByBallsOdds> {
            it.oversString
        }.thenByDescending { it.time }
    )
    val cardShape = RoundedCornerShape(MaterialTheme.size.small)
    // Auto-expand only the first card
    var isExpanded by remember { mutableStateOf(index == 0) }

    // Transparent at the top and bluishGray lower down, so the hairline border fades in from the
    // top edge.
    val borderBrush = Brush.verticalGradient(
        listOf(Color.Transparent, bluishGray, bluishGray)
    )
    Card(
        modifier = Modifier
            .padding(horizontal = MaterialTheme.spacing.medium)
            .fillMaxWidth()
            .border(
                Dp.Hairline,
                borderBrush,
                cardShape
            ),
        shape = cardShape,
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.background,
        )
    ) {

        CommentaryCardHeader(
            headerTitle = oddsOver,
            headerList = oddsRuns,
            headerMetaData = oddsMetaData,
            index = index,
            onExpandChange = { isExpanded = it }
        )
        AnimatedVisibility(
            visible = isExpanded,
            enter = expandVertically(
                spring(
                    dampingRatio = Spring.DampingRatioLowBouncy,
                    stiffness = Spring.StiffnessLow
                )
            ),
            exit = shrinkVertically()
        ) {
            newProbabilityCardBody(topTitle, crrValue, rrrValue, teamStatus, oddsData, ballByBallData)
        }
    }
}

/**
 * Every row returns the same content type, so the list argument is not read.
 */
fun probabilityOddsContentType(list: List<OddsOverCommentary>): (Int) -> Any? = { "NewProbabilityCard" }

@Composable
fun probabilityOddsItem(list: List<OddsOverCommentary>, index: Int) = NewProbabilityCard(list[index], index)

@Composable
fun probabilityOddsHeader(firstState: ProbabilityCommentaryState, secondState: ProbabilityCommentaryState) {
    // The spinner shows while either team is loading, not only the team that is selected.
    if (firstState.isLoading || secondState.isLoading) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(MaterialTheme.spacing.medium),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator()
        }
    }
}

@Composable
fun probabilityFooter() = Spacer(modifier = Modifier.height(0.dp))

/**
 * Clips the FAB to a circle.
 */
val probabilityFabLayer: GraphicsLayerScope.() -> Unit = {
    shape = CircleShape
    clip = true
}

@Composable
fun probabilityFabContent() = Icon(painter = painterResource(R.drawable.alarm_clock), contentDescription = "Odds history")

/**
 * Only the bowler and batsmanPair are taken from oddsData and passed to the shared body.
 */
@Composable
fun newProbabilityCardBody(topTitle: String, crr: String, rrr: String, teamStatus: String, oddsData: OddsOverCommentary, ballByBallData: List<BallByBallsOdds>) =
    CommentaryCardBody(topTitle, crr, rrr, teamStatus, oddsData.bowler, oddsData.batsmanPair)

/**
 * Suspends for ten seconds and then opens the gate used by connectionCheck.
 */
suspend fun delayDoneCheck(delayDone: MutableState<Boolean>) {
    delay(10000L)
    delayDone.value = true
}

fun connectionCheck(isConnected: Boolean, viewModel: ProbabilityViewModel, delayDone: MutableState<Boolean>) {
    // Does nothing before the gate opens. After that, a connection restores the feed through
    // reconnected, and a lost connection marks the data as needing a refresh.
    if (!delayDone.value) return
    if (isConnected) viewModel.reconnected() else viewModel.needsRefresh(true)
}
