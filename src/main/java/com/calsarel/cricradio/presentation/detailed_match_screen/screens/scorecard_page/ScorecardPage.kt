package com.calsarel.cricradio.presentation.detailed_match_screen.screens.scorecard_page

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.calsarel.cricradio.logScreenAnalyticsEvent
import com.calsarel.cricradio.domin.model.connectivity_manager.ConnectionState
import com.calsarel.cricradio.presentation.common.connectivityState
import com.calsarel.cricradio.presentation.common.bottom_sheets.fall_of_wickets.FallOfWicketsBody
import com.calsarel.cricradio.presentation.common.bottom_sheets.fall_of_wickets.FallOfWicketsModal
import com.calsarel.cricradio.presentation.common.inning_switch.SuperOverSwitch
import com.calsarel.cricradio.presentation.common.inning_switch.TestMatchSwitch
import com.calsarel.cricradio.presentation.common.lifecycle_handler.DetailLifecycleHandler
import com.calsarel.cricradio.presentation.common.ui.theme.spacing
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable

    fun ScorecardPage(
        teamA: String,
        teamB: String,
        battingTeam:String,
        matchKey: String,
        isTestFormat: Boolean = false,
        isSuperOver: Boolean = false,
        navController: NavController,
        viewModel: ScorecardPageViewModel = hiltViewModel(),
    ) {

        val context = LocalContext.current

        LaunchedEffect(Unit){
            logScreenAnalyticsEvent(
                context = context as Context,
                screenName = "Match_Scorecard_Screen"
            )
        }

        val scorecardState = viewModel.scorecardResponse.collectAsStateWithLifecycle()
        val scorecardData = scorecardState.value.detailedScoreCard
        val orderedInnings = scorecardData?.inningsBattingOrder ?: null

        val scrollState = rememberScrollState()

        val configuration = LocalConfiguration.current
        val screenHeight = configuration.screenHeightDp
        // Caps the scrolling column at twice the screen height, e.g. 800 → 1600 dp, so it has a
        // finite bound even inside an unbounded parent.
        val scoreCardHeight = (screenHeight * 2).dp

        val selectedTeam = remember { mutableStateOf(battingTeam) }

        // remember keeps only the first value, so a later battingTeam has to be copied in here.
        LaunchedEffect(battingTeam){
            selectedTeam.value = battingTeam
        }

        val selectedInning = remember { mutableStateOf(FIRST_INNING) }
        // Team and tab combine into the innings key, e.g. teamA with SECOND_INNING gives "a_2" and
        // teamB with SUPER_INNING gives "b_3". Any other tab gives "", which matches no innings.
        var inningType = when(selectedInning.value){
            FIRST_INNING ->{
                if(selectedTeam.value==teamA) A1 else B1
            }
            SECOND_INNING ->{
                if(selectedTeam.value==teamA) A2 else B2
            }
            SUPER_INNING -> {
                if(selectedTeam.value==teamA) A3 else B3
            }
            else -> ""
        }
        val firstInning = if(orderedInnings!=null) {
            // indexOfFirst returns -1 when no key matches, and getOrNull(-1) is null, so no team
            // page is drawn.
            val index = orderedInnings.indexOfFirst { it.key == inningType }
            orderedInnings.getOrNull(index)
        }else{
            null
        }
       val secondInning = if(orderedInnings!=null) {
           val index = orderedInnings.indexOfFirst { it.key == inningType }
           orderedInnings.getOrNull(index)
       }else{
           null
       }
        val teamPageData = if(selectedTeam.value==teamA) firstInning else secondInning

        // Keyed on both team and tab, so changing either one reloads that innings. inningType is
        // the value from the composition that started the effect.
        LaunchedEffect(key1 = selectedTeam.value, key2 = selectedInning.value){
            viewModel.updateSelectedInning(inningType)
            viewModel.getScorecardData(null,inningType)
        }

        // create() runs only while no scorecard is held; otherwise resumed() reuses the loaded
        // data.
        DetailLifecycleHandler(
            onCreate = {
                if (scorecardState.value.detailedScoreCard == null)
                    viewModel.create()
                else
                    viewModel.resumed()
            },
            onDestroy = {
                viewModel.destroyed()
            }
        )

        val coroutineScope = rememberCoroutineScope()
        val delayDone = remember { mutableStateOf(false) }

        // delayDone turns true 1500 ms after the screen first composes.
        LaunchedEffect(Unit){
            coroutineScope.launch {
                delay(1500L)
                delayDone.value = true
            }
        }


        // Because isOnline keys the effect below, its first run sees delayDone false and the
        // starting state is not forwarded. A change within the first 1.5 s is dropped and is not
        // replayed later.
        val isOnline = connectivityState().value == ConnectionState.Available
        // Connectivity changes are only forwarded once the initial delay has passed
        LaunchedEffect(isOnline) {
            coroutineScope.launch {
                if(delayDone.value){
                    viewModel.handleInternetChange(isOnline)
                }

            }
        }


        val openFallOfWicketBS = remember {
            mutableStateOf(false)
        }
        val fallOfWicketsData = remember {
            mutableStateOf(FallOfWicketsBody())
        }


    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
            if (isTestFormat) {

                Spacer(Modifier.height(MaterialTheme.spacing.medium))

                TestMatchSwitch(
                    teamA = teamA, // Your first team
                    teamB = teamB, // Second team
                    selectedTab = selectedInning.value,
                    selectedTeam = selectedTeam.value,
                    onSelectTeam = { selectedTeam.value = it },
                    onInningSwitch = {
                      selectedInning.value = it
                    }
                )
            } else if(isSuperOver){
                Spacer(Modifier.height(MaterialTheme.spacing.medium))

                SuperOverSwitch(
                    teamA = teamA, // Your first team
                    teamB = teamB, // Second team
                    selectedTab = selectedInning.value,
                    selectedTeam = selectedTeam.value,
                    onSelectTeam = { selectedTeam.value = it },
                    onInningSwitch = {
                        selectedInning.value = it
                    }
                )

            } else {

                Spacer(Modifier.height(MaterialTheme.spacing.medium))

                PagesSwitch(
                    teamA = teamA,
                    teamB = teamB,
                    selectedTab = selectedTeam.value
                ){
                    selectedTeam.value=it
                }

            }

        Spacer(Modifier.height(MaterialTheme.spacing.medium))


    Column(
        modifier = Modifier
            .heightIn(max = scoreCardHeight)
            .verticalScroll(scrollState),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The shimmer is independent of the team page, so both can show while a reload is in
        // flight.
        AnimatedVisibility(visible = scorecardState.value.isLoading){
            ShimmerScoreCardScreen()
        }

        if(teamPageData!=null) {

            // Captured so a fall-of-wickets click uses this composition's innings. "b_2" splits
            // into "b" and "2", and a missing part becomes "".
            val selectedI = inningType
            TeamPage(
                inningsBattingOrder = teamPageData,
                matchKey = matchKey,
                navController = navController,
                currentInnings = selectedI,
                onClickFOW = {
                    val selected = selectedI.split("_")
                    fallOfWicketsData.value = FallOfWicketsBody(selected.getOrNull(0) ?: "",selected.getOrNull(1) ?: "", it, matchKey)
                    openFallOfWicketBS.value = true
                }
            )
        }
            Spacer(modifier = Modifier.height(MaterialTheme.spacing.extraLarge))
        }
    }

        // The modal stays composed only while the flag is true; dismissing it clears the flag.
        if(openFallOfWicketBS.value) {
            FallOfWicketsModal(
                data = fallOfWicketsData.value,
                onDismiss = {
                    openFallOfWicketBS.value = false
                }
            )
        }
    }

    /**
     * Each key is side, underscore, number. The fall-of-wickets split depends on there being
     * exactly one underscore.
     */
    const val A1 = "a_1"
    const val A2 = "a_2"
    const val A3 = "a_3"

    const val B1 = "b_1"
    const val B2 = "b_2"
    const val B3 = "b_3"

    /**
     * Matched against selectedInning in the when that builds the innings key.
     */
    const val FIRST_INNING = "1st Inn"
    const val SECOND_INNING = "2nd Inn"
    const val SUPER_INNING = "Super over"
