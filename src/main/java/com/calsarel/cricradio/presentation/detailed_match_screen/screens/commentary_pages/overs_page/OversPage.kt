/*
 * Renders the over-by-over commentary page for a match. OversPage collects two paged states from
 * OversViewModel, one per team, and lets the user pick a team and, in test or super-over matches,
 * an inning. It maps that choice to a key such as "a_1" and passes the key to
 * updateSelectedInning. The chosen team's list is shown as expandable NewOversCard items, followed
 * by OversHeader, which shows a spinner while loading. Each team keeps its own LazyListState, and
 * reaching the end of a list asks the view model for the next page; connectivity and lifecycle
 * callbacks call create, resumed or destroyed.
 */
package com.calsarel.cricradio.presentation.detailed_match_screen.screens.commentary_pages.overs_page

import android.util.Log
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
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
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.CircularProgressIndicator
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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.calsarel.cricradio.logScreenAnalyticsEvent
import com.calsarel.cricradio.domin.model.connectivity_manager.ConnectionState
import com.calsarel.cricradio.domin.model.odds_commentary_data.BallByBalls
import com.calsarel.cricradio.domin.model.odds_commentary_data.OddsOverCommentary
import com.calsarel.cricradio.domin.utils.extension_functions.formatToDecimalPlaces
import com.calsarel.cricradio.presentation.common.connectivityState
import com.calsarel.cricradio.presentation.common.inning_switch.TestMatchSwitch
import com.calsarel.cricradio.presentation.common.inning_switch.SuperOverSwitch
import com.calsarel.cricradio.presentation.common.lifecycle_handler.CommentaryLifecycleHandler
import com.calsarel.cricradio.presentation.common.ui.theme.BluishGray
import com.calsarel.cricradio.presentation.common.ui.theme.size
import com.calsarel.cricradio.presentation.common.ui.theme.spacing
import com.calsarel.cricradio.presentation.detailed_match_screen.screens.commentary_pages.shared.CommentaryCardBody
import com.calsarel.cricradio.presentation.detailed_match_screen.screens.commentary_pages.shared.CommentaryCardHeader
import com.calsarel.cricradio.presentation.detailed_match_screen.screens.common.UnavailableCenteredText
import com.calsarel.cricradio.presentation.detailed_match_screen.screens.scorecard_page.PagesSwitch
import kotlinx.coroutines.launch

@Composable
fun OversPage(
    teamA: String,
    teamB: String,
    battingTeam: String,
    isTestFormat: Boolean,
    isSuperOver: Boolean = false, viewModel: OversViewModel = hiltViewModel()
) {

    val context = LocalContext.current
    // Keyed on Unit, so the analytics event fires once each time this page enters composition, not
    // on every recomposition.
    LaunchedEffect(Unit) {
        logScreenAnalyticsEvent(context, "Match_Commentary_Overs_Screen")
    }
    val combinedFirstTeam by viewModel.combinedFirstTeam.collectAsStateWithLifecycle()
    // A null list is treated as empty, so the distinct step and the empty-state overlay below
    // still work before any data arrives.
    val teamOddsFirstTeam = combinedFirstTeam.oddsCommentaryData ?: emptyList()

    val combinedSecondTeam by viewModel.combinedSecondTeam.collectAsStateWithLifecycle()
    val teamOddsSecondTeam = combinedSecondTeam.oddsCommentaryData ?: emptyList()

    // Starts on the batting team; the effect below resets the choice whenever the battingTeam
    // argument changes, which overrides a team the user picked by hand.
    var selectedTeam by remember { mutableStateOf(battingTeam) }

    LaunchedEffect(battingTeam) {
        selectedTeam = battingTeam
    }

    // Defaults to "1st Inn". PagesSwitch never changes it, so in ordinary limited-overs matches
    // the key always ends in "_1".
    var selectedInning by remember { mutableStateOf("1st Inn") }

    // Example: selectedInning "2nd Inn" with selectedTeam equal to teamA gives "a_2". Any other
    // team value, including one matching neither team, gives "b_2". A label outside the three
    // listed gives "".
    var inning = when (selectedInning) {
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

    val scope = rememberCoroutineScope()

    // Set to true from a coroutine on the remembered scope during the first composition. The
    // connectivity effect below checks it before calling resumed.
    var isFirstDelayCompleted by remember { mutableStateOf(false) }

    LaunchedEffect(Unit) {
        scope.launch {
            isFirstDelayCompleted = true
        }
    }
    val connectionState by connectivityState()
    val isConnected = connectionState === ConnectionState.Available

    // Refresh once connectivity returns after the initial load
    LaunchedEffect(isConnected) {
        scope.launch {
            // The flag is read when this coroutine runs, not when isConnected changed, so resumed
            // is called only if the connection is available and the first-composition flag is
            // already set.
            if (isConnected && isFirstDelayCompleted) {
                viewModel.resumed()
            }
        }
    }

    // Runs again whenever the derived key changes, which includes switching teams as well as
    // switching innings, so the view model always hears the current team and inning pair.
    LaunchedEffect(key1 = inning) {
        viewModel.updateSelectedInning(inning)
        Log.d("OVERS_TAG", "inning: $inning")
    }

    // Recomputed when either list or the inning key changes; since the key encodes the team for
    // the known labels, a team switch also refreshes it. distinct() drops entries equal by equals
    // and keeps the first occurrence in order.
    val oddsWithDistinctUntilChangedByWickets =
        remember(teamOddsFirstTeam, teamOddsSecondTeam, inning) {
            (if (selectedTeam == teamA) teamOddsFirstTeam else teamOddsSecondTeam).distinct()
        }


    val lazyListFirstTeam = rememberLazyListState()
    val lazyListSecondTeam = rememberLazyListState()


    // Two separate states keep each team's scroll position when the user switches back and forth.
    val lazyListState = if (selectedTeam == teamA) {
        lazyListFirstTeam
    } else {
        lazyListSecondTeam
    }

    // Keyed on canScrollForward, so it fires on the first composition and each time that value
    // flips. An empty or short list cannot scroll forward, so a load is requested at once unless
    // the state is at its end or already loading.
    LaunchedEffect(lazyListFirstTeam.canScrollForward) {
        if (!lazyListFirstTeam.canScrollForward && !combinedFirstTeam.endReached && !combinedFirstTeam.isLoading) {
            viewModel.loadNextItems()
        }
    }

    LaunchedEffect(lazyListSecondTeam.canScrollForward) {
        if (!lazyListSecondTeam.canScrollForward && !combinedSecondTeam.endReached && !combinedSecondTeam.isLoading) {
            // This is the same call as for the first team, with no team argument, so the view
            // model decides which list receives the next page.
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

            // Create is used only when neither team has loaded any data; otherwise a refresh
            // resumes the existing streams.
            CommentaryLifecycleHandler(
                onRefresh = {

                    if (combinedFirstTeam.oddsCommentaryData == null &&
                        combinedSecondTeam.oddsCommentaryData == null
                    ) {
                        viewModel.create()
                    } else {
                        viewModel.resumed()
                    }
                },
                onClear = {
                    viewModel.destroyed()
                })


            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Test matches get both inning and team selectors, super-over matches get their
                // own inning selector, and all other matches only switch teams.
                if (isTestFormat) {
                    Spacer(Modifier.height(MaterialTheme.spacing.small))
                    TestMatchSwitch(
                        firstTeam = teamA,
                        secondTeam = teamB,
                        selectedInning = selectedInning,
                        selectedTeam = selectedTeam,
                        onInningChange = { selectedInning = it },
                        onTeamChange = { selectedTeam = it }
                    )
                } else {
                    Spacer(Modifier.height(MaterialTheme.spacing.medium))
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
                            onSwitchChange = { team -> selectedTeam = team }
                        )
                    }
                }
            }


            Spacer(Modifier.height(MaterialTheme.spacing.medium))


            LazyColumn(
                modifier = Modifier.fillMaxWidth(),
                state = lazyListState,
                contentPadding = PaddingValues(
                    bottom = MaterialTheme.spacing.large
                )
            ) {

                // The index is passed so the card at position 0 starts expanded.
                itemsIndexed(oddsWithDistinctUntilChangedByWickets) { index, oddsData ->

                    NewOversCard(
                        oddsData = oddsData,
                        index = index
                    )

                }

                // Placed after all the cards, so the loading spinner appears at the bottom of the
                // list while the next page is fetched.
                item {
                    OversHeader(combinedFirstTeam, combinedSecondTeam)
                }

                item {
                    Spacer(modifier = Modifier.height(0.dp))
                }

            }

        }

        // Drawn inside the Box on top of the list whenever the selected team's list is empty,
        // including during the first load.
        if (oddsWithDistinctUntilChangedByWickets.isEmpty()) {
            UnavailableCenteredText(isVisible = true, text = "No data available for this inning.")
        }
    }


}

@Composable
fun NewOversCard(oddsData: OddsOverCommentary, index: Int) {

    val over = oddsData.over.formatToDecimalPlaces("%.1f") + " Over"
    val allODDSData = oddsData.ballByBallsOdds
    // A ball whose badge text is "W" shows "W" in place of its runs; only the last 12 labels go to
    // the header.
    val runsList = allODDSData.map {
        if (it.labelBadgeText == "W") "W" else it.runs
    }.takeLast(12)
    // For example, rootRuns 8 and rootWickets 1 give "(8 runs, 1 wkts)".
    val metaData = "(${oddsData.rootRuns} runs, ${oddsData.rootWickets} wkts)"
    val eachOversData = oddsData.ballByBalls
    // Uses the raw over value with ".0" appended, unlike the header title, which is formatted to
    // one decimal place.
    val oversTitle = "End of Over ${oddsData.over}.0"

    val cRR = oddsData.crr
    val rRR = oddsData.rrr
    // The match score reads as runs-wickets, for example 145-3.
    val st = "${oddsData.matchRuns}-${oddsData.matchWickets}"

    // Deliveries are sorted newest first by oversString and then by overDelivery. The distinctBy
    // below keeps the first entry per overDelivery, which is the one that sorted highest.
    val sortedData = eachOversData.sortedWith(
        compareByDescending<BallByBalls> { it.oversString }
            .thenByDescending { it.overDelivery }
    )

    val list: List<BallByBalls> = sortedData.distinctBy { it.overDelivery }

    val shape = RoundedCornerShape(MaterialTheme.size.small)

    // This is remembered without a key, so the expanded flag belongs to the card's slot in the
    // list and starts open only for index 0. The header's onExpandChange callback toggles it.
    val isExpanded = remember { mutableStateOf(index == 0) }

    Card(
        modifier = Modifier
            .padding(horizontal = MaterialTheme.spacing.medium)
            .fillMaxWidth()
            .border(
                width = Dp.Hairline,
                brush = Brush.verticalGradient(
                    listOf(
                        Color.Transparent, BluishGray, BluishGray
                    )
                ),
                shape = shape
            ),
        shape = shape,
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.background
        ),
    ) {

        CommentaryCardHeader(
            headerTitle = over,
            headerList = runsList,
            headerMetaData = metaData,
            index = index,
            onExpandChange = { isExpanded.value = !isExpanded.value }
        )

        // Expansion uses a low-stiffness, slightly bouncy spring, while collapsing uses the
        // default shrink animation.
        AnimatedVisibility(
            visible = isExpanded.value,
            enter = expandVertically(
                animationSpec = spring(
                    dampingRatio = Spring.DampingRatioLowBouncy,
                    stiffness = Spring.StiffnessLow
                )
            ),
            exit = shrinkVertically()
        ) {

            CommentaryCardBody(
                bodyTopTitle = oversTitle,
                crr = cRR,
                rrr = rRR,
                st = st,
                bowler = oddsData.bowler,
                batsmanPair = oddsData.batsmanPair
            )

        }


    }

}

@Composable
fun OversHeader(firstState: OversCommentaryState, secondState: OversCommentaryState) {
    // The spinner shows while either team is loading, even when the list on screen belongs to the
    // other team.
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
