/*
 * Renders a match scorecard with Jetpack Compose. ScorecardPage reads the view model's scorecard
 * state and turns the selected team and innings into a key such as "a_1". It finds the matching
 * entry in inningsBattingOrder and hands it to TeamPage, which stacks batting, extras, total,
 * yet-to-bat, bowling and fall-of-wickets blocks built from the row composables below. A change of
 * team or innings triggers an effect that tells the view model which innings to load, and
 * lifecycle and connectivity callbacks also go to the view model. Row composables keep their own
 * flags for player-stat bottom sheets, while fall-of-wickets taps travel up through onClickFOW to
 * a modal owned by ScorecardPage.
 */
package com.calsarel.cricradio.presentation.detailed_match_screen.screens.scorecard_page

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
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.Dp
import com.calsarel.cricradio.data.di.dto.detailed_score_card.InningsBattingOrder
import com.calsarel.cricradio.domin.utils.extension_functions.formatToDecimalPlaces
import com.calsarel.cricradio.presentation.common.ui.theme.size
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.material3.Text
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import com.calsarel.cricradio.presentation.common.ui.theme.Primary700
import com.calsarel.cricradio.presentation.common.ui.theme.manropeFontFamily
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.calsarel.cricradio.R
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextDecoration
import com.calsarel.cricradio.common.Screen
import com.calsarel.cricradio.presentation.common.ui.theme.secondary200
import com.calsarel.cricradio.presentation.common.ui.theme.workSansFontFamily
import com.calsarel.cricradio.presentation.detailed_match_screen.screens.live_page.bottomSheetColor
import androidx.compose.foundation.MarqueeSpacing
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.HorizontalDivider
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import com.calsarel.cricradio.presentation.common.ui.theme.gray400

/**
 * Entry composable for the scorecard tab. Team names are matched against selectedTeam by plain
 * string equality, so teamA and teamB must be the same strings the switches report back. A
 * battingTeam equal to neither name makes every key lookup fall through to the B keys.
 * isTestFormat and isSuperOver only choose which switch is drawn; the innings data still comes
 * from the same keyed lookup.
 */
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

        // Read outside the effect because LocalContext is a composition local and cannot be read
        // inside the coroutine body.
        val context = LocalContext.current

        // Keyed on Unit, so the screen event is logged once each time the page enters composition
        // and not on every recomposition.
        LaunchedEffect(Unit){
            logScreenAnalyticsEvent(
                context = context,
                screenName = "Match_Scorecard_Screen"
            )
        }

        // collectAsStateWithLifecycle stops collecting while the host lifecycle is below STARTED
        // by default, so no state updates arrive while the screen is in the background.
        val scorecardState = viewModel.scorecardResponse.collectAsStateWithLifecycle()
        // Null until the view model delivers a scorecard. Every lookup below treats null as "no
        // innings to show", so nothing crashes before the first response.
        val scorecardData = scorecardState.value.detailedScoreCard
        val orderedInnings = scorecardData?.inningsBattingOrder ?: null

        val scrollState = rememberScrollState()

        // Screen height in dp, read from the current configuration, so it changes on rotation and
        // the cap below is recomputed.
        val configuration = LocalConfiguration.current
        val screenHeight = configuration.screenHeightDp
        // Caps the scrolling column at twice the screen height. On an 800 dp tall screen the limit
        // is 1600 dp, and content beyond that is reached by scrolling inside the column.
        val scoreCardHeight = (screenHeight * 2).dp

        // remember uses battingTeam only on the first composition. The effect just below copies
        // any later value of the parameter into this state, so a new batting team from the caller
        // moves the selection.
        val selectedTeam = remember { mutableStateOf(battingTeam) }

        // Keyed on battingTeam, so it also runs on the first composition. There it writes the
        // value the state already holds, which changes nothing.
        LaunchedEffect(battingTeam){
            selectedTeam.value = battingTeam
        }

        // Starts on the first innings. Only the test and super-over switches write this state.
        // With the plain PagesSwitch it stays at FIRST_INNING, so keys end in "_1".
        val selectedInning = remember { mutableStateOf(FIRST_INNING) }
        // Maps innings label plus team to a data key. FIRST_INNING with teamA gives "a_1",
        // SECOND_INNING with teamB gives "b_2", and SUPER_INNING with teamA gives "a_3". Any other
        // label yields "", which matches no innings key. The key is recomputed on every
        // recomposition from the two states.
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
        // indexOfFirst returns -1 when no entry carries this key, and getOrNull(-1) returns null.
        // A missing innings therefore renders nothing instead of throwing an index error.
        val firstInning = if(orderedInnings!=null) {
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
        // Picks one of the two lookups by the selected team. A null result skips TeamPage
        // entirely, leaving only the loading shimmer and the bottom spacer in the scroll area.
        val teamPageData = if(selectedTeam.value==teamA) firstInning else secondInning

        // Runs on the first composition and again whenever team or innings changes. inningType
        // comes from the recomposition that restarted the effect. The view model is told the
        // selected key before it is asked to fetch data for that same key.
        LaunchedEffect(key1 = selectedTeam.value, key2 = selectedInning.value){
            viewModel.updateSelectedInning(inningType)
            viewModel.getScorecardData(null,inningType)
        }

        // On refresh, a screen that has never received a scorecard calls create(), while one that
        // already holds data calls resumed(). onClear hands teardown to destroyed().
        DetailLifecycleHandler(
            onRefresh = {
                if (scorecardState.value.detailedScoreCard == null)
                    viewModel.create()
                else
                    viewModel.resumed()
            },
            onClear = {
                viewModel.destroyed()
            }
        )

        // Scope tied to this composition. Jobs launched into it are cancelled when the page leaves
        // composition, but not when the effects that launch them restart.
        val coroutineScope = rememberCoroutineScope()
        // Stays false for the first 1500 ms. Connectivity effects that run before it turns true do
        // not reach the view model.
        val delayDone = remember { mutableStateOf(false) }

        // Keyed on Unit, so the 1500 ms timer starts once per composition of the page. The flag
        // flips without restarting any effect.
        LaunchedEffect(Unit){
            coroutineScope.launch {
                delay(1500L)
                delayDone.value = true
            }
        }


        // Recomputed on each recomposition from the connectivity state. It is true only for
        // ConnectionState.Available; every other state counts as offline.
        val isOnline = connectivityState().value == ConnectionState.Available
        // Connectivity changes are only forwarded once the initial delay has passed
        LaunchedEffect(isOnline) {
            // delayDone is read when the effect runs, and the effect restarts only when isOnline
            // changes. The initial state, and any change in the first 1500 ms, is not forwarded
            // later when the flag flips. Only changes after the delay reach handleInternetChange.
            coroutineScope.launch {
                if(delayDone.value){
                    viewModel.handleInternetChange(isOnline)
                }

            }
        }


        // Controls the fall-of-wickets modal at the bottom of the page. TeamPage's onClickFOW sets
        // it to true, and the modal's dismiss callback sets it back to false.
        val openFallOfWicketBS = remember {
            mutableStateOf(false)
        }
        // Holds the request for the modal. Each tap replaces the whole body, so the modal always
        // receives the team, innings and entry of the latest tap.
        val fallOfWicketsData = remember {
            mutableStateOf(FallOfWicketsBody())
        }


    // Switch area kept outside the scrolling column, so it stays in place while the scorecard
    // beneath it scrolls.
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
            // When both flags are true, the test switch wins because it is checked first. The test
            // and super-over switches both write the same selectedTeam and selectedInning states
            // that drive inningType.
            if (isTestFormat) {

                Spacer(Modifier.height(MaterialTheme.spacing.medium))

                TestMatchSwitch(
                    firstTeam = teamA, // Your first team
                    secondTeam = teamB, // Second team
                    selectedInning = selectedInning.value,
                    selectedTeam = selectedTeam.value,
                    onTeamChange = { selectedTeam.value = it },
                    onInningChange = {
                      selectedInning.value = it
                    }
                )
            } else if(isSuperOver){
                // Same top spacing as the other branches, so the switch sits at the same height
                // whichever format is shown.
                Spacer(Modifier.height(MaterialTheme.spacing.medium))

                SuperOverSwitch(
                    firstTeam = teamA, // Your first team
                    secondTeam = teamB, // Second team
                    selectedInning = selectedInning.value,
                    selectedTeam = selectedTeam.value,
                    onTeamChange = { selectedTeam.value = it },
                    onInningChange = {
                        selectedInning.value = it
                    }
                )

            } else {

                Spacer(Modifier.height(MaterialTheme.spacing.medium))

                // Limited-overs layout that only switches team. selectedInning is left at
                // FIRST_INNING, so the key is "a_1" for teamA and "b_1" otherwise.
                PagesSwitch(
                    firstSwitch = teamA,
                    secondSwitch = teamB,
                    selectedSwitch = selectedTeam.value
                ){
                    selectedTeam.value=it
                }

            }

        // Gap between the switch and the scorecard; it is drawn whatever the loading state.
        Spacer(Modifier.height(MaterialTheme.spacing.medium))


    // The heightIn cap gives the verticalScroll column a bounded height even when its content is
    // taller than the screen.
    Column(
        modifier = Modifier
            .heightIn(max = scoreCardHeight)
            .verticalScroll(scrollState),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // Shown while isLoading is true. It is placed above TeamPage content rather than replacing
        // it, so a previously loaded innings can be visible under the shimmer at the same time.
        AnimatedVisibility(visible = scorecardState.value.isLoading){
            ShimmerScoreCardScreen()
        }

        // Nothing below the shimmer is drawn until the key lookup finds an innings.
        if(teamPageData!=null) {

            // Captures the key so the tap handler uses the innings that was on screen when tapped.
            // The handler splits the key on "_": "a_1" becomes team "a" and innings "1", while ""
            // gives "" for both. It then builds a FallOfWicketsBody with the tapped entry and
            // matchKey and opens the modal.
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
            // Leaves room after the last block so it does not end flush with the bottom edge of
            // the scroll area.
            Spacer(modifier = Modifier.height(MaterialTheme.spacing.extraLarge))
        }
    }

        // Composed only while the flag is true, and it sits outside both columns. Dismissing it
        // removes it from composition, and the next tap composes a new one.
        if(openFallOfWicketBS.value) {
            FallOfWicketsModal(
                fallOfWicketsData = fallOfWicketsData.value,
                onDismiss = {
                    openFallOfWicketBS.value = false
                }
            )
        }
    }

    /**
     * Keys compared with InningsBattingOrder.key in ScorecardPage. The letter stands for teamA (a)
     * or teamB (b), and the digit for the innings, with 3 used when SUPER_INNING is selected.
     */
    const val A1 = "a_1"
    const val A2 = "a_2"
    const val A3 = "a_3"

    const val B1 = "b_1"
    const val B2 = "b_2"
    const val B3 = "b_3"

    /**
     * Innings labels. inningType compares selectedInning against these exact strings, so the
     * switch composables must report the same text for the mapping to work.
     */
    const val FIRST_INNING = "1st Inn"
    const val SECOND_INNING = "2nd Inn"
    const val SUPER_INNING = "Super over"

/*
 * TeamPage lays out one innings: the batsmen table, extras and total,
 * yet-to-bat players, the bowlers table and the fall of wickets.
 */
@Composable
fun TeamPage(
    inningsBattingOrder: InningsBattingOrder,
    matchKey:String,
    currentInnings: String,
    navController: NavController,
    onClickFOW:(String)-> Unit
) {

// Shape and outline shared by the batting, bowling and wickets blocks. Only the bottom corners are
// rounded, so each block meets its header's square bottom edge without a gap in the border.
val min = MaterialTheme.size.small
val customShape = RoundedCornerShape(bottomEnd = min, bottomStart = min)
val color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.1f)
// Null names become "" instead of being dropped, so the count shown in the yet-to-bat header
// includes them.
val yetToBatList =
inningsBattingOrder.yetToBat?.map { playerBattingOrder -> playerBattingOrder.name ?: "" }
?: emptyList()


// A null batting list becomes empty, which hides the extras and total rows and switches the header
// to its empty wording.
val batsmenBattingList = inningsBattingOrder.playerBattingOrder ?: emptyList()


val bowlers = inningsBattingOrder.playerBowlingOrder ?: emptyList()
val falls = inningsBattingOrder.fallOfWickets ?: emptyList()

// Null or blank extras display as "0". Penalty maps only null to "0", so a blank penalty string
// stays blank in the detail text.
val extras = inningsBattingOrder.extras.orEmpty().ifBlank { "0" }
val penalty = inningsBattingOrder.penalty ?: "0"
val bye = inningsBattingOrder.bye.orEmpty().ifBlank { "0" }
val lb = inningsBattingOrder.legbye.orEmpty().ifBlank { "0" }
val wd = inningsBattingOrder.wide.orEmpty().ifBlank { "0" }
val nb = inningsBattingOrder.noball.orEmpty().ifBlank { "0" }
// Null or blank overs display as "0.0".
val overs = inningsBattingOrder.overs.orEmpty().ifBlank { "0.0" }
// Keeps at most five characters, so "8.123456" shows as "8.123". Null or blank becomes "0.0".
val runRate = (inningsBattingOrder.runRate?.take(5) ?: "").ifBlank { "0.0" }
// replaceAfter keeps the text up to and including the first space. "150/3 (20)" becomes "150/3 "
// with its trailing space, a string with no space is kept whole, and null or blank becomes "0/0".
val runStr = (inningsBattingOrder.runStr?.replaceAfter(" ", "") ?: "").ifBlank { "0/0" }

// These two flags choose the header wording and corners, and hasBatting also decides whether the
// extras and total rows appear.
val hasBatting = batsmenBattingList.isNotEmpty()
val hasBowling = bowlers.isNotEmpty()

// The header fields take an "is empty" flag
BatsmanBatingHeaderField(!hasBatting)

// Batting table body. Clip and border both use customShape, so the outline follows the rounded
// bottom corners.
Column(
modifier = Modifier
.padding(horizontal = MaterialTheme.spacing.medium)
.clip(customShape)
.border(Dp.Hairline, color, customShape),
verticalArrangement = Arrangement.Top,
horizontalAlignment = Alignment.Start
) {

// index is taken from the full list, so the isLastItem check compares against the last entry of
// the unfiltered list, not the last row drawn.
batsmenBattingList.forEachIndexed { index, playerBattingOrder ->
val name = playerBattingOrder.name ?: ""
// A player with no batting record shows "Not Out". BatsmanBatingField separately turns a blank but
// non-null message into "Not out".
val outMsg = playerBattingOrder.batting?.out_str ?: "Not Out"
val runs = playerBattingOrder.batting?.runs ?: ""
val balls = playerBattingOrder.batting?.balls ?: ""
val fourS = playerBattingOrder.batting?.fours ?: ""
val sixS = playerBattingOrder.batting?.sixes ?: ""
// A null strike rate becomes "" before formatToDecimalPlaces is applied.
val sr = (playerBattingOrder.batting?.strike_rate ?: "").formatToDecimalPlaces()

// Blank names and the "--" placeholder are skipped, so those entries produce no row and no
// divider.
if (name.isNotBlank() && name != "--") {
BatsmanBatingField(
currentInnings,
name, outMsg, runs, balls, fourS, sixS, sr,
index == batsmenBattingList.lastIndex,
matchKey = matchKey,
navController = navController
)
}
}
// ---- Extras (single row) ----
if (hasBatting) {
// The detail line lists byes, leg byes, wides, no-balls and penalty. With bye 1, legbye 2, wide 3
// and the rest 0 it reads "(b  1, lb 2, wd 3, nb 0, p 0)".
ExtrasRow(
extras,
"(b  $bye, lb $lb, wd $wd, nb $nb, p $penalty)"
)
}


// ---- Total (single row) ----
if (hasBatting) {
TotalRow(
runStr,
"$overs Ov (RR $runRate)"
)
}

}
// The yet-to-bat header and name row appear only when at least one entry is present.
if (yetToBatList.isNotEmpty()) {
Spacer(modifier = Modifier.height(MaterialTheme.spacing.medium))

// Inside this branch the list is non-empty, so isEmpty() is false here and the field shows the
// count label, for example the yet-to-bat text followed by "(3)".
YetToBatField(
yetToBatList.size.toString(),
yetToBatList.isEmpty()
)

// Shows all names on one line, below the header drawn just above.
YetToBatFieldRow(yetToBatList)
}

// Spacing above the bowlers table, drawn whether or not the yet-to-bat block appeared.
Spacer(modifier = Modifier.height(MaterialTheme.spacing.medium))

// With no bowlers, the header uses its empty wording, rounds all corners and hides the column
// labels. The body column below then has no rows.
BowlersHeaderField(!hasBowling)

Column(
modifier = Modifier
.padding(horizontal = MaterialTheme.spacing.medium)
.clip(customShape)
.border(Dp.Hairline, color, customShape),
verticalArrangement = Arrangement.Top,
horizontalAlignment = Alignment.Start
) {
// As with batsmen, isLastItem compares with the last index of the unfiltered list.
bowlers.forEachIndexed { index, playerDetail ->
val name = playerDetail.name ?: ""
// A missing bowling record leaves overs as "".
val over = playerDetail.bowling?.overs ?: ""
val maiden = playerDetail.bowling?.maidenOvers.toString()
val run = playerDetail.bowling?.runs.toString()
val wicket = playerDetail.bowling?.wickets.toString()
// The economy value goes through formatToDecimalPlaces before it is displayed.
val economy = playerDetail.bowling?.economy.toString().formatToDecimalPlaces()
// Same skip rule as the batting rows: blank names and "--" produce no bowler row.
if (name.isNotBlank() && name != "--") {
BowlersField(
name,
over,
maiden,
run,
wicket,
economy,
index == bowlers.lastIndex,
matchKey,currentInnings,
navController = navController
)
}
}
}

// The whole fall-of-wickets block, header included, is skipped when the innings has no entries.
if (falls.isNotEmpty()) {
    Spacer(modifier = Modifier.height(MaterialTheme.spacing.medium))
    WicketsHeaderField()
    Column(
    modifier = Modifier
    .padding(horizontal = MaterialTheme.spacing.medium)
    .clip(customShape)
    .border(Dp.Hairline, color, customShape)
    .padding(vertical = MaterialTheme.spacing.small),
    verticalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.small),
    horizontalAlignment = Alignment.Start
    ) {
    // Forwards the raw entry string unchanged. ScorecardPage pairs it with the innings key to
    // build the modal's request.
    WicketsField(falls, { onClickFOW(it) })
    }
    }
    }

// Two-way switch that shows a first and second label and reports the tapped one.
@Composable
fun PagesSwitch(
    firstSwitch: String,
    secondSwitch: String,
    selectedSwitch: String,
    padding: PaddingValues = PaddingValues(horizontal = MaterialTheme.spacing.medium),
    unselectedColor: Color = Color(0xFF10171E),
    onSwitchChange: (String) -> Unit
){
    // The selected half uses Primary700. unselectedColor fills both the other half and the track
    // behind both halves.
    val activeColor = Primary700
    val shape = RoundedCornerShape(MaterialTheme.size.small)
    val interactionSource = remember { MutableInteractionSource() }

    // animateColorAsState fades each half's background between the two colours when the selection
    // moves, instead of switching instantly.
    val c1 = animateColorAsState(
        if(firstSwitch == selectedSwitch) activeColor
        else unselectedColor, label = ""
    )
    val c2 = animateColorAsState(
        if(secondSwitch == selectedSwitch) activeColor
        else unselectedColor, label = ""
    )

    // Decides the first label's text weight and colour: bold at full opacity when selected, medium
    // at 60% otherwise.
    val isFirstSelected = selectedSwitch == firstSwitch

    val firstBoxTextStyle = TextStyle(
        color = if (isFirstSelected) MaterialTheme.colorScheme.onSurface
        else MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f),
        fontSize = MaterialTheme.typography.bodySmall.fontSize,
        fontWeight = if (isFirstSelected) FontWeight.Bold else FontWeight.Medium,
        fontFamily = manropeFontFamily
    )

    // Requires the first label not to be selected. When both labels hold the same text, only the
    // first half is highlighted.
    val isSecondSelected = selectedSwitch == secondSwitch && !isFirstSelected

    val secondBoxTextStyle = TextStyle(
        color = if (isSecondSelected) MaterialTheme.colorScheme.onSurface
        else MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f),
        fontSize = MaterialTheme.typography.bodySmall.fontSize,
        fontWeight = if (isSecondSelected) FontWeight.Bold else FontWeight.Medium,
        fontFamily = manropeFontFamily
    )

    // True when neither label is selected; both halves then keep the unselected colour.
    val isSame = isFirstSelected == isSecondSelected

    // IntrinsicSize.Min height makes both halves as tall as the taller label, so their backgrounds
    // line up along the bottom edge.
    Row(
        modifier = Modifier
            .padding(padding)
            .height(IntrinsicSize.Min)
            .clip(shape)
            .background(unselectedColor),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Each half takes weight 1, so the two halves split the width equally. indication = null
        // removes the ripple; both halves share one interaction source.
        Box(
            modifier = Modifier
                .weight(1f)
                .clip(shape)
                .background(
                    if(isSame) {
                        // When neither label matches selectedSwitch, both halves use the track
                        // colour, ignoring the animated value.
                        unselectedColor
                    }else {
                        c1.value
                    }
                )
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = { onSwitchChange(firstSwitch) }
                ),
            contentAlignment = Alignment.Center
        ) {
            // basicMarquee scrolls a label that is too long for its half, because maxLines keeps
            // it on one line.
            Text(
                modifier = Modifier
                    .padding(vertical = MaterialTheme.spacing.medSmall)
                    .basicMarquee(),
                text = firstSwitch,
                maxLines = 1,
                style = firstBoxTextStyle,
            )
        }
        // Mirror of the first half; a tap reports secondSwitch to the caller.
        Box(
            modifier = Modifier
                .weight(1f)
                .clip(shape)
                .background(
                    if(isSame) {
                        unselectedColor
                    }else {
                        c2.value
                    }
                )
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = { onSwitchChange(secondSwitch) }
                ),
            contentAlignment = Alignment.Center
        ) {
            Text(
                modifier = Modifier
                    .padding(MaterialTheme.spacing.medSmall)
                    .basicMarquee(),
                text = secondSwitch,
                maxLines = 1,
                style = secondBoxTextStyle,
            )
        }
    }
}

/**
 * Header of the batting table. With isEmpty true it rounds all four corners, shows the empty
 * wording and omits the column labels. Otherwise the bottom corners use size.default and five
 * labels appear. Outer weights 3 and 3.5, with inner weights 1, 1, 1, 1, 1.3, mirror
 * BatsmanBatingField, so the headings sit over their values; change both together.
 */
@Composable
fun BatsmanBatingHeaderField(isEmpty: Boolean) {
    val textStyle = TextStyle(
        color = MaterialTheme.colorScheme.onSurface.copy(.6f),
        fontSize = MaterialTheme.typography.labelSmall.fontSize,
        fontFamily = manropeFontFamily,
        textAlign = TextAlign.Center
    )
    val cornerRadius = MaterialTheme.size.small
    // Top corners stay at size.small. The bottom corners switch to size.default when rows follow,
    // so the header joins the table body below it.
    val shape = RoundedCornerShape(
        topStart = cornerRadius,
        topEnd = cornerRadius,
        bottomStart = if (isEmpty) cornerRadius else MaterialTheme.size.default,
        bottomEnd = if (isEmpty) cornerRadius else MaterialTheme.size.default
    )
    val borderColor = MaterialTheme.colorScheme.onSurface.copy(alpha = .1f)
    Row(
        modifier = Modifier
            .padding(horizontal = MaterialTheme.spacing.medium)
            .fillMaxWidth()
            .clip(shape)
            .border(Dp.Hairline, borderColor, shape)
            .background(
                color = Color.DarkGray.copy(alpha = .4f),
            )
            .padding(horizontal = MaterialTheme.spacing.smallest, vertical = MaterialTheme.spacing.small),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            modifier = Modifier.weight(3f),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            Text(
                text = stringResource(id = if (isEmpty) R.string.batsman_empty else R.string.batsman),
                textAlign = TextAlign.Start,
                style = textStyle,
                modifier = Modifier
                    .padding(start = MaterialTheme.spacing.small)
                    .fillMaxWidth()
            )
        }
        // Column labels are composed only when there is batting data; otherwise the name label
        // spans the row.
        if (!isEmpty)
            Row(
                modifier = Modifier.weight(3.5f),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.SpaceEvenly
            ) {
                Text(
                    text = stringResource(id = R.string.runs),
                    textAlign = TextAlign.Center,
                    style = textStyle,
                    modifier = Modifier.weight(1f),

                    )
                Text(
                    text = stringResource(id = R.string.balls),
                    textAlign = TextAlign.Center,
                    style = textStyle,
                    modifier = Modifier.weight(1f),
                )
                Text(
                    text = stringResource(id = R.string.four_s),
                    textAlign = TextAlign.Center,
                    style = textStyle,
                    modifier = Modifier.weight(1f),
                )
                Text(
                    text = stringResource(id = R.string.six_s),
                    textAlign = TextAlign.Center,
                    style = textStyle,
                    modifier = Modifier.weight(1f),
                )
                Text(
                    text = stringResource(id = R.string.sr),
                    textAlign = TextAlign.Center,
                    style = textStyle,
                    modifier = Modifier.weight(1.3f),
                )
            }
    }
}

/**
 * One batsman row with its two bottom sheets. The flags are remembered per row, so each row opens
 * its own sheets. Tapping the name navigates to PlayerDetailedScreen.route + "/" + name, so the
 * player is identified by display name. The stats icon opens BatsmanSheetContent, and tapping
 * fours or sixes opens Player4or6SheetContent, with is4 saying which was tapped.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalFoundationApi::class)
@Composable
fun BatsmanBatingField(
    currentInnings:String,
    name: String,
    outMessage: String,
    runs: String,
    balls: String,
    fourS: String,
    sixS: String,
    sr: String,
    isLastItem: Boolean = false,
    matchKey: String,
    navController: NavController,
) {
    // Only the row flagged as last rounds its bottom corners, closing the outline drawn by
    // TeamPage around the table.
    val cornerRadius = if (isLastItem) MaterialTheme.size.small else MaterialTheme.size.default
    val headFontStyle = TextStyle(
        color = MaterialTheme.colorScheme.onBackground,
        fontSize = MaterialTheme.typography.labelMedium.fontSize,
        fontFamily = manropeFontFamily,
        textAlign = TextAlign.Center
    )
    val labelFontStyle = TextStyle(
        color = MaterialTheme.colorScheme.onBackground,
        fontSize = MaterialTheme.typography.labelSmall.fontSize,
        fontFamily = manropeFontFamily,
        textAlign = TextAlign.Center
    )
    val labelFontStyleUnderlined = TextStyle(
        color = MaterialTheme.colorScheme.primary,
        fontSize = MaterialTheme.typography.labelMedium.fontSize,
        fontWeight = FontWeight.Bold,
        fontFamily = manropeFontFamily,
        textDecoration = TextDecoration.Underline,
        textAlign = TextAlign.Center
    )

    val showInfoSheet = remember {
        mutableStateOf(false)
    }
    val show4or6Sheet = remember {
        mutableStateOf(false)
    }
    // Handed to Player4or6SheetContent as the MutableState itself rather than its value.
    val is4 = remember {
        mutableStateOf(false)
    }

    // Shared by the name's clickable; with indication = null, tapping the name shows no ripple.
    val interactionSource = remember { MutableInteractionSource() }

    Column {
        Row (
            modifier = Modifier
                .fillMaxWidth()
                .clip(
                    RoundedCornerShape(
                        bottomStart = cornerRadius,
                        bottomEnd = cornerRadius
                    )
                )
                .background(MaterialTheme.colorScheme.background)
                .padding(
                    horizontal = MaterialTheme.spacing.smallest,
                    vertical = MaterialTheme.spacing.small
                ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // player stats
            Row(
                modifier = Modifier.weight(3F),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                //Name and is_out message
                Column {
                    Row(
                        verticalAlignment = Alignment.Top
                    ) {
                        // Name link. Its route string is built from the raw name, so the name text
                        // becomes part of the route path.
                        Text(
                            name,
                            modifier = Modifier
                                .padding(
                                    start = MaterialTheme.spacing.small,
                                    end = MaterialTheme.spacing.small
                                )
                                .basicMarquee(repeatDelayMillis = 5000)
                                .clickable(
                                    interactionSource = interactionSource,
                                    indication = null,
                                    onClick = {
                                        navController.navigate(Screen.PlayerDetailedScreen.route + "/" + name)
                                    }
                                ),
                            style = headFontStyle,
                            textDecoration = TextDecoration.Underline,
                            maxLines = 1,
                            textAlign = TextAlign.Start
                        )
                        // Opens the batsman stats sheet for this row; the shared sheet state is
                        // used for whichever sheet is open.
                        Icon(
                            painterResource(id = R.drawable.stats_final),
                            contentDescription = "player stats",
                            modifier = Modifier
                                .size(MaterialTheme.size.medium)
                                .clickable {
                                    showInfoSheet.value = true
                                },
                            tint = secondary200
                        )
                    }
                    // A blank message is shown as "Not out"; any other text is shown as given.
                    Text(
                        if (outMessage.isBlank())
                            "Not out"
                        else outMessage,
                        modifier =  Modifier
                            .padding(
                                start = MaterialTheme.spacing.small,
                                top = MaterialTheme.spacing.smallest
                            )
                            .basicMarquee(repeatDelayMillis = 5000),
                        textAlign = TextAlign.Start,
                        maxLines = 1,
                        style = labelFontStyle.copy(
                            color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f),
                            fontWeight = FontWeight.Normal,
                            fontFamily = workSansFontFamily
                        )
                    )
                }
            }

            // batsman run values
            Row(
                modifier = Modifier.weight(3.5F),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceEvenly
            ) {
                Text(
                    runs,
                    modifier = Modifier
                        .weight(1f),
                    style = labelFontStyle,
                    textAlign = TextAlign.Center
                )
                Text(
                    balls,
                    modifier = Modifier
                        .weight(1f),
                    style = labelFontStyle,
                    textAlign = TextAlign.Center
                )
                Row(
                    modifier = Modifier
                        .weight(1f),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Center
                ) {
                    // Fours are underlined and clickable. A tap sets both flags in the same
                    // handler, so the sheet opens already knowing it was the fours column.
                    Text(
                        fourS,
                        modifier = Modifier
                            .clickable {
                                show4or6Sheet.value = true
                                is4.value = true
                            },
                        textAlign = TextAlign.Center,
                        style = labelFontStyleUnderlined
                    )
                }
                Row(
                    modifier = Modifier
                        .weight(1f),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Center
                ) {
                    // Sixes use the same sheet as fours, but set is4 to false.
                    Text(
                        sixS,
                        modifier = Modifier
                            .clickable {
                                show4or6Sheet.value = true
                                is4.value = false
                            },
                        textAlign = TextAlign.Center,
                        style = labelFontStyleUnderlined
                    )
                }
                // take(5) trims the display, so "133.33333" shows as "133.3". The marquee handles
                // text still too wide for the column.
                Text(
                    sr.take(5),
                    modifier = Modifier
                        .weight(1.3f)
                        .basicMarquee(repeatDelayMillis = 5000),
                    style = labelFontStyle,
                    textAlign = TextAlign.Center,
                    maxLines = 1
                )
            }
        }

        // The divider follows every batsman row, including the last one.
        CustomDivider()
    }

    // The keyboard insets are passed to the sheets, and imePadding pads their content so it stays
    // above the keyboard.
    val windowInsets = WindowInsets.ime
    // skipPartiallyExpanded makes the sheet open straight to full height. Both sheets in this row
    // share this one state object.
    val bottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // Each sheet is composed only while its flag is true, and dismissing it resets the flag so the
    // next tap can reopen it.
    AnimatedVisibility(
        visible = show4or6Sheet.value
    ) {
        ModalBottomSheet(
            onDismissRequest = {
                show4or6Sheet.value = false
            },
            modifier = Modifier
                .navigationBarsPadding()
                .imePadding(),
            sheetState = bottomSheetState,
            containerColor = bottomSheetColor,
            windowInsets = windowInsets
        ) {
            Player4or6SheetContent(name, matchKey, is4)
        }
    }
    // The info sheet receives matchKey, the innings key and the name, so it can target this
    // player's innings.
    AnimatedVisibility(
        visible = showInfoSheet.value
    ) {
        ModalBottomSheet(
            onDismissRequest = {
                showInfoSheet.value = false
            },
            modifier = Modifier
                .navigationBarsPadding()
                .imePadding(),
            sheetState = bottomSheetState,
            containerColor = bottomSheetColor,
            windowInsets = windowInsets
        ) {
            BatsmanSheetContent(matchKey, currentInnings, name)
        }
    }
}

/*
 * Row that shows an "Extras:" label beside the extras value and a
 * single-line, scrolling detail text.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ExtrasRow(
    extra: String,
    string: String,
) {
    // Text style for the detail text; the value text overrides its colour to onBackground.
    val textStyle =
        TextStyle(
            color = MaterialTheme.colorScheme.onSecondary,
            fontSize = MaterialTheme.typography.labelSmall.fontSize,
            fontWeight = FontWeight.Normal,
            fontFamily = manropeFontFamily,
            textAlign = TextAlign.Center,
        )
    // Extras row inside the batting table, using the same 3 and 3.5 outer weights as the batting
    // rows so its value sits under the runs column.
    Row(
        modifier =
        Modifier
            .padding(
                horizontal = MaterialTheme.spacing.medSmall,
                vertical = MaterialTheme.spacing.small,
            )
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Box(
            modifier =
            Modifier
                .weight(3f),
            contentAlignment = Alignment.TopStart,
        ) {
            Text(
                text = "Extras:",
                style =
                TextStyle(
                    fontSize = MaterialTheme.typography.labelMedium.fontSize,
                    fontFamily = manropeFontFamily,
                    color = MaterialTheme.colorScheme.onBackground,
                    textAlign = TextAlign.Center,
                ),
            )
        }
        Row(
            modifier =
            Modifier
                .weight(3.5f),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            // With weights 1 and 4, the extras value takes a fifth of the right-hand area, roughly
            // the width of the runs column.
            Text(
                text = extra,
                modifier =
                Modifier
                    .weight(1f),
                style =
                textStyle.copy(
                    color = MaterialTheme.colorScheme.onBackground,
                ),
            )
            // The detail text is right-aligned and scrolls when it does not fit, with medLarge
            // spacing between marquee repeats.
            Text(
                text = string,
                modifier =
                Modifier
                    .weight(4f)
                    .basicMarquee(
                        repeatDelayMillis = 5000,
                        spacing = MarqueeSpacing(MaterialTheme.spacing.medLarge),
                    ),
                style = textStyle.copy(textAlign = TextAlign.End),
                maxLines = 1,
            )
        }
    }
}

/**
 * Last row of the batting block, with rounded bottom corners and an onPrimaryContainer background.
 * The total takes a fifth of the right-hand area and the overs-and-rate text the rest. Both scroll
 * by marquee when they do not fit on one line.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun TotalRow(total: String, string: String) {
    val ts = TextStyle(
        color = MaterialTheme.colorScheme.onBackground,
        fontSize = MaterialTheme.typography.labelMedium.fontSize,
        fontFamily = manropeFontFamily,
        textAlign = TextAlign.Center
    )

    val ss = TextStyle(
        color = MaterialTheme.colorScheme.onSecondary,
        fontSize = MaterialTheme.typography.labelSmall.fontSize,
        fontWeight = FontWeight.Normal,
        fontFamily = manropeFontFamily,
        textAlign = TextAlign.Center
    )

    Row(modifier = Modifier
        .fillMaxWidth()
        .clip(RoundedCornerShape(
            topStart = 0.dp,
            topEnd = 0.dp,
            bottomEnd = MaterialTheme.size.small,
            bottomStart = MaterialTheme.size.small))
        .background(MaterialTheme.colorScheme.onPrimaryContainer)
        .padding(horizontal = MaterialTheme.spacing.medSmall,
            vertical = MaterialTheme.spacing.small),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {

        Box(modifier = Modifier.weight(3f),
            contentAlignment = Alignment.TopStart) {
            Text(
                text = "Total:",
                style = ts
            )
        }

        Row(modifier = Modifier.weight(3.5f),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top) {
            Text(
                text = total,
                style = ss.copy(color = MaterialTheme.colorScheme.onBackground),
                maxLines = 1,
                modifier = Modifier
                    .weight(1f)
                    .basicMarquee(repeatDelayMillis = 5000)
            )

            Text(
                text = string,
                style = ss.copy(textAlign = TextAlign.End),
                maxLines = 1,
                modifier = Modifier
                    .weight(4f)
                    .basicMarquee(repeatDelayMillis = 5000)
            )
        }
    }
}

/**
 * Header of the yet-to-bat block. With isEmpty true it shows the no-players wording and rounds all
 * four corners. Otherwise it appends the count to the label, so "3" gives the label followed by
 * "(3)".
 */
@Composable
@Suppress("DEPRECATION")
fun YetToBatField(yetToBatCount: String, isEmpty: Boolean = false) {
    // Common label style for header and rows
    val corporateLabelStyle = TextStyle(
        color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f),
        fontSize = MaterialTheme.typography.labelSmall.fontSize,
        fontFamily = manropeFontFamily,
        textAlign = TextAlign.Center,
    )

    // Top corners are always small; bottom corners are small only when nobody is left to bat
    val shape = RoundedCornerShape(
        topStart = MaterialTheme.size.small,
        topEnd = MaterialTheme.size.small,
        bottomStart = if (isEmpty) MaterialTheme.size.small else MaterialTheme.size.default,
        bottomEnd = if (isEmpty) MaterialTheme.size.small else MaterialTheme.size.default
    )

    // Border color used for the field outline
    val borderColor = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.1f)

    // Text to display depends on whether the list is empty
    val displayText = if (isEmpty) {
        stringResource(R.string.no_players_left_to_bat)
    } else {
        stringResource(R.string.yet_to_bat) + "($yetToBatCount)"
    }

    // Clip, border and background share one shape, so the grey fill and hairline outline follow
    // the same corners.
    Row(
        modifier = Modifier
            .padding(horizontal = MaterialTheme.spacing.medium, vertical = 0.dp)
            .fillMaxWidth()
            .clip(shape)
            .then(
                Modifier.border(
                    width = androidx.compose.ui.unit.Dp.Hairline,
                    color = borderColor,
                    shape = shape
                )
            )
            .background(Color.DarkGray.copy(alpha = 0.4f))
            .padding(horizontal = MaterialTheme.spacing.smallest, vertical = MaterialTheme.spacing.small),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = displayText,
            modifier = Modifier
                .padding(start = MaterialTheme.spacing.small)
                .fillMaxWidth(),
            style = corporateLabelStyle,
            textAlign = TextAlign.Start
        )
    }
}

/**
 * Single-line list of players yet to bat, drawn under YetToBatField. Its square top edge meets the
 * header's bottom edge.
 */
@Composable
@Suppress("DEPRECATION")
fun YetToBatFieldRow(
    playersList: List<String>
) {
    // Common label style for header and rows
    val corporateLabelStyle = TextStyle(
        color = MaterialTheme.colorScheme.onBackground,
        fontSize = MaterialTheme.typography.labelMedium.fontSize,
        fontFamily = manropeFontFamily,
        textAlign = TextAlign.Center,
    )

    // Joins the names with "   |   ", so ["A", "B"] becomes "A   |   B" and an empty list gives
    // empty text. This local name shadows the parameter.
    val playersList = playersList.joinToString(separator = "   |   ")

    // Only the bottom corners are rounded so the row sits below the yet-to-bat field
    val shape = RoundedCornerShape(bottomStart = MaterialTheme.size.small, bottomEnd = MaterialTheme.size.small)

    // Border color used for the row outline
    val borderColor = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.1f)

    // The background uses the same colour as the batting rows, so this row reads as part of the
    // table body.
    Row(
        modifier = Modifier
            .padding(horizontal = MaterialTheme.spacing.medium, vertical = 0.dp)
            .fillMaxWidth()
            .clip(shape)
            .then(
                Modifier.border(
                    width = androidx.compose.ui.unit.Dp.Hairline,
                    color = borderColor,
                    shape = shape
                )
            )
            .background(MaterialTheme.colorScheme.background)
            .padding(horizontal = MaterialTheme.spacing.smallest, vertical = MaterialTheme.spacing.small),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = playersList,
            modifier = Modifier
                .padding(start = MaterialTheme.spacing.small) // Padding start for text content inside the box
                .fillMaxWidth(),
            style = corporateLabelStyle,
            textAlign = TextAlign.Start // Left-aligned text
        )
    }
}

// Lays out the column headings of the bowlers table.
@Composable
fun BowlersHeaderField(isEmpty: Boolean) {
    // The same rounded shape is written twice, once for clip and once for border, so both must be
    // changed together to keep the outline on the clipped edge.
    Row(
        modifier = Modifier
            .padding(horizontal = MaterialTheme.spacing.medium)
            .fillMaxWidth()
            .clip(
                RoundedCornerShape(
                    topStart = MaterialTheme.size.small,
                    topEnd = MaterialTheme.size.small,
                    bottomStart = if (isEmpty) MaterialTheme.size.small else MaterialTheme.size.default,
                    bottomEnd = if (isEmpty) MaterialTheme.size.small else MaterialTheme.size.default
                )
            )
            .border(
                width = Dp.Hairline,
                shape = RoundedCornerShape(
                    topStart = MaterialTheme.size.small,
                    topEnd = MaterialTheme.size.small,
                    bottomStart = if (isEmpty) MaterialTheme.size.small else MaterialTheme.size.default,
                    bottomEnd = if (isEmpty) MaterialTheme.size.small else MaterialTheme.size.default
                ),
                color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.1f)
            )
            .background(Color.DarkGray.copy(alpha = 0.4f))
            .padding(
                horizontal = MaterialTheme.spacing.smallest,
                vertical = MaterialTheme.spacing.small
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            modifier = Modifier.weight(3f),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = stringResource(id = if (isEmpty) R.string.bowlers_empty else R.string.bowlers),
                modifier = Modifier
                    .padding(start = MaterialTheme.spacing.small)
                    .fillMaxWidth(),
                textAlign = TextAlign.Start,
                style = TextStyle(
                    color = MaterialTheme.colorScheme.onSurface.copy(alpha = .6f),
                    fontSize = MaterialTheme.typography.labelSmall.fontSize,
                    fontFamily = manropeFontFamily,
                    textAlign = TextAlign.Center
                )
            )
        }
        // Column labels appear only when there are bowlers. The five weight-1 labels match the
        // five weight-1 cells in BowlersField.
        if (!isEmpty) {
            Row(
                modifier = Modifier.weight(3.5f),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = stringResource(id = R.string.overs),
                    modifier = Modifier.weight(1f),
                    textAlign = TextAlign.Center,
                    style = TextStyle(
                        color = MaterialTheme.colorScheme.onSurface.copy(alpha = .6f),
                        fontSize = MaterialTheme.typography.labelSmall.fontSize,
                        fontFamily = manropeFontFamily,
                        textAlign = TextAlign.Center
                    )
                )
                Text(
                    text = stringResource(id = R.string.bowler_m),
                    modifier = Modifier.weight(1f),
                    textAlign = TextAlign.Center,
                    style = TextStyle(
                        color = MaterialTheme.colorScheme.onSurface.copy(alpha = .6f),
                        fontSize = MaterialTheme.typography.labelSmall.fontSize,
                        fontFamily = manropeFontFamily,
                        textAlign = TextAlign.Center
                    )
                )
                Text(
                    text = stringResource(id = R.string.bowler_r),
                    modifier = Modifier.weight(1f),
                    textAlign = TextAlign.Center,
                    style = TextStyle(
                        color = MaterialTheme.colorScheme.onSurface.copy(alpha = .6f),
                        fontSize = MaterialTheme.typography.labelSmall.fontSize,
                        fontFamily = manropeFontFamily,
                        textAlign = TextAlign.Center
                    )
                )
                Text(
                    text = stringResource(id = R.string.bowler_w),
                    modifier = Modifier.weight(1f),
                    textAlign = TextAlign.Center,
                    style = TextStyle(
                        color = MaterialTheme.colorScheme.onSurface.copy(alpha = .6f),
                        fontSize = MaterialTheme.typography.labelSmall.fontSize,
                        fontFamily = manropeFontFamily,
                        textAlign = TextAlign.Center
                    )
                )
                Text(
                    text = stringResource(id = R.string.er),
                    modifier = Modifier.weight(1f),
                    textAlign = TextAlign.Center,
                    style = TextStyle(
                        color = MaterialTheme.colorScheme.onSurface.copy(alpha = .6f),
                        fontSize = MaterialTheme.typography.labelSmall.fontSize,
                        fontFamily = manropeFontFamily,
                        textAlign = TextAlign.Center
                    )
                )
            }
        }
    }
}

// One bowler's row in the scorecard, with its name, overs, maidens, runs,
// wickets and economy, and the bottom sheets it opens.
@OptIn(ExperimentalMaterial3Api::class, ExperimentalFoundationApi::class)
@Composable
fun BowlersField(
    name : String,
    overs: String,
    bowlerM : String,
    bowlerR : String,
    bowlerW : String,
    er : String,
    isLastItem: Boolean = false,
    matchKey : String,
    currentInnings : String,
    navController: NavController
) {
    // Only the last bowler row rounds its bottom corners, closing the bowling table outline.
    val radius = when(isLastItem){
        true -> MaterialTheme.size.small
        else -> MaterialTheme.size.default
    }

    val textStyle2 = TextStyle(
        color = MaterialTheme.colorScheme.onBackground,
        fontSize = MaterialTheme.typography.labelMedium.fontSize,
        fontFamily = manropeFontFamily,
        textAlign = TextAlign.Center
    )

    val textStyle3 = TextStyle(
        color = MaterialTheme.colorScheme.onBackground,
        fontSize = MaterialTheme.typography.labelSmall.fontSize,
        fontFamily = manropeFontFamily,
        textAlign = TextAlign.Center
    )

    val textStyle4 = TextStyle(
        color = MaterialTheme.colorScheme.primary,
        fontSize = MaterialTheme.typography.labelMedium.fontSize,
        fontWeight = FontWeight.Bold,
        fontFamily = manropeFontFamily,
        textDecoration = TextDecoration.Underline,
        textAlign = TextAlign.Center
    )

    // Each row keeps its own sheet flags, so opening one bowler's sheet does not affect other
    // rows.
    var showBowlerBottomSheet by remember{
        mutableStateOf(false)
    }

    var showPlayer4or6BottomSheet by remember{
        mutableStateOf(false)
    }

    // This is passed to the stats sheet. A runs tap sets it to true and a wickets tap sets it to
    // false.
    var runsClicked by remember{
        mutableStateOf(false)
    }

    val paddingWidth = MaterialTheme.spacing.smallest

    var mutableInteractionSource = remember {
        MutableInteractionSource()
    }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The RoundedCornerShape arguments are topStart, topEnd, bottomEnd and bottomStart, so
        // only the bottom corners take the radius.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clip(
                    shape = RoundedCornerShape(
                        0.dp,
                        0.dp,
                        radius,
                        radius
                    )
                )
                .background(
                    MaterialTheme.colorScheme.background
                )
                .padding(
                    horizontal = paddingWidth,
                    vertical = MaterialTheme.spacing.small
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                modifier = Modifier
                    .weight(3f),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ){
                // Name link. Like the batsman row, it navigates to the player screen with the name
                // appended to the route.
                Text(
                    modifier = Modifier
                        .padding(
                            start = MaterialTheme.spacing.small,
                            end = MaterialTheme.spacing.small
                        )
                        .basicMarquee(repeatDelayMillis = 5000)
                        .clickable(
                            interactionSource = mutableInteractionSource,
                            indication = null
                        ) {
                            navController.navigate(Screen.PlayerDetailedScreen.route + "/" + name)
                        },
                    text = name,
                    style = textStyle2,
                    textAlign = TextAlign.Start,
                    textDecoration = TextDecoration.Underline,
                    maxLines = 1
                )

                // Opens BowlerDetailedStatsSheetContent for this bowler in the current innings.
                Icon(
                    painter = painterResource(id = R.drawable.stats_final),
                    contentDescription = "player stats",
                    modifier = Modifier
                        .size(
                            MaterialTheme.size.medium
                        ).clickable {
                            showBowlerBottomSheet = true
                        },
                    tint = secondary200
                )

            }

            Row(
                modifier = Modifier
                    .weight(3.5f),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Overs, maidens and economy are plain text; only runs and wickets open a sheet.
                Text(
                    modifier = Modifier.weight(1f),
                    text = overs,
                    style = textStyle3,
                    textAlign = TextAlign.Center
                )
                Text(
                    modifier = Modifier.weight(1f),
                    text = bowlerM,
                    style = textStyle3,
                    textAlign = TextAlign.Center
                )
                Row (
                    Modifier.weight(1f),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ){

                    // Runs and wickets set the same two flags. Either tap opens the same sheet,
                    // with runsClicked true for runs and false for wickets.
                    Text(
                        text = bowlerR,
                        style = textStyle4,
                        modifier = Modifier.clickable{
                            showPlayer4or6BottomSheet = true
                            runsClicked = true
                        },
                        textAlign = TextAlign.Center
                    )
                }

                Row (
                    Modifier.weight(1f),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ){

                    // Wickets tap: opens the stats sheet with runsClicked false.
                    Text(
                        text = bowlerW,
                        style = textStyle4,
                        modifier = Modifier.clickable{
                            showPlayer4or6BottomSheet = true
                            runsClicked = false
                        },
                        textAlign = TextAlign.Center
                    )
                }

                Text(
                    modifier = Modifier.weight(1f),
                    text = er,
                    style = textStyle3,
                    textAlign = TextAlign.Center
                )

            }
        }
        // Unlike batsman rows, no divider follows the last bowler row, so the table ends at the
        // rounded edge.
        if (!isLastItem) {
            CustomDivider()
        }
    }

    val windowInsets = WindowInsets.ime

    // One sheet state is shared by both sheets of this row; each sheet is composed only while its
    // own flag is true.
    val bottomSheetForStats = androidx.compose.material3.rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )


    // Stats sheet for runs or wickets; it reads runsClicked at composition time to know which was
    // tapped.
    AnimatedVisibility(visible = showPlayer4or6BottomSheet) {
        ModalBottomSheet(
            onDismissRequest = { showPlayer4or6BottomSheet = false },
            modifier = Modifier
                .navigationBarsPadding()
                .imePadding(),
            sheetState = bottomSheetForStats,
            containerColor = bottomSheetColor,
            content = {
                PlayerStatsSheetContent(
                    playerName = name,
                    matchKey = matchKey,
                    runsClicked = runsClicked
                )
            },
            windowInsets = windowInsets
        )
    }

    // Bowler detail sheet; dismissing it clears showBowlerBottomSheet.
    AnimatedVisibility(showBowlerBottomSheet) {
        ModalBottomSheet(
            onDismissRequest = {showBowlerBottomSheet = false},
            modifier = Modifier
                .navigationBarsPadding()
                .imePadding(),
            sheetState = bottomSheetForStats,
            containerColor = bottomSheetColor,
            content = {
                BowlerDetailedStatsSheetContent(
                    matchKey = matchKey,
                    currentInnings = currentInnings,
                    playerName = name
                )
            },
            windowInsets = windowInsets
        )
    }

}

// Read/write accessors for the boolean states held by BowlersField.
private fun bowlersFieldFirstFlag(state: MutableState<Boolean>) = state.value
private fun setBowlersFieldFirstFlag(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}
private fun bowlersFieldSecondFlag(state: MutableState<Boolean>) = state.value
private fun setBowlersFieldSecondFlag(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}
private fun bowlersFieldThirdFlag(state: MutableState<Boolean>) = state.value
private fun setBowlersFieldThirdFlag(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

/**
 * Header of the fall-of-wickets block. It has no empty variant because TeamPage composes it only
 * when there are entries.
 */
@Composable
fun WicketsHeaderField(){
    // Only the top corners are rounded; the bottom edge joins the rows below.
    val shape = RoundedCornerShape(topStart = MaterialTheme.size.small, topEnd = MaterialTheme.size.small)
    Row(
        modifier = Modifier
            .padding(horizontal = MaterialTheme.spacing.medium)
            .fillMaxWidth()
            .clip(shape)
            .border(width = Dp.Hairline, color = MaterialTheme.colorScheme.onSurface.copy(0.1f), shape = shape)
            .background(Color.DarkGray.copy(alpha = 0.4f))
            .padding(MaterialTheme.spacing.small),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            modifier = Modifier.weight(3f),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                stringResource(R.string.fall_of_wickets),
                modifier = Modifier
                    .padding(
                        start = MaterialTheme.spacing.extraSmall
                    )
                    .fillMaxWidth(),
                textAlign = TextAlign.Start,
                style = TextStyle(
                    color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f),
                    fontSize = MaterialTheme.typography.labelSmall.fontSize,
                    fontFamily = manropeFontFamily,
                    textAlign = TextAlign.Center,
                )
            )
        }
    }
}

/**
 * Lays out fall-of-wickets entries at most two per line. SpaceBetween pushes the pair to the two
 * edges, and an odd last entry sits at the start of its own line.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun WicketsField(
    falls: List<String>,
    onClickFow: (String) -> Unit,
) {
    val small = MaterialTheme.size.small
    FlowRow(
        modifier = Modifier
            .fillMaxWidth(1f)
            .clip(RoundedCornerShape(bottomEnd = small, bottomStart = small))
            .background(color = MaterialTheme.colorScheme.background)
            .padding(
                horizontal = MaterialTheme.spacing.small
            )
            .padding(
                start = MaterialTheme.spacing.extraSmall
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalArrangement = Arrangement.Center,
        maxItemsInEachRow = 2
    ) {
        // An entry such as "12-1(Abc, 3.4)" splits into numeric "12-1", name "Abc" and overs
        // "3.4". The full unsplit entry is what onClickFow receives.
        for (fow in falls) {
            // Each entry is split as "numeric(name, overs)"
            val numeric = fow.substringBefore("(")
            // substringAfter returns the whole string when "(" is missing, and substringBefore
            // does the same when ", " is missing. An entry without these separators therefore
            // appears in full in each missing part rather than as an empty string.
            val name = fow.substringAfter("(").substringBefore(", ")
            // Every ")" is removed, not only the final one.
            val overs = fow.substringAfter(", ").replace(")", "")
            AnnotatedFallOfWicketsText(
                numeric = numeric,
                name = name,
                overs = overs,
                onClick = {
                    onClickFow(fow)
                }
            )
        }
    }
}

/**
 * Draws one fall-of-wickets entry as numeric(name, overs). The name and overs are styled as an
 * underlined link, and a tap on the annotated span calls onClick.
 */
@Composable
fun AnnotatedFallOfWicketsText(numeric: String, name: String, overs: String, onClick: () -> Unit) {
    val defaultStyle = SpanStyle(
        color = MaterialTheme.colorScheme.onBackground,
        fontSize = MaterialTheme.typography.labelLarge.fontSize,
        fontFamily = manropeFontFamily
    )

    val boldStyle = SpanStyle(
        color = gray400,
        fontSize = MaterialTheme.typography.labelMedium.fontSize,
        fontWeight = FontWeight.Bold,
        fontFamily = manropeFontFamily
    )

    val linkStyle = SpanStyle(
        color = MaterialTheme.colorScheme.primary,
        fontSize = MaterialTheme.typography.labelMedium.fontSize,
        fontWeight = FontWeight.Bold,
        fontFamily = manropeFontFamily,
        textDecoration = TextDecoration.Underline
    )

    val textLink = buildAnnotatedString {
        // The score part is larger and uses onBackground; the brackets are bold gray400.
        withStyle(style = defaultStyle) {
            append(numeric)
        }
        withStyle(style = boldStyle) {
            append("(")
        }
        // The annotation is pushed before the link text and popped after the closing bracket, so
        // it covers "name, overs)". Taps on the score or the opening bracket fall outside it.
        pushStringAnnotation(tag = "STATS_SOURCE_TAG", annotation = "STATS_SOURCE_TAG")
        withStyle(style = linkStyle) {
            append("$name, $overs")
        }
        withStyle(style = boldStyle) {
          append(")")
        }
        pop()
    }
    // Looks up annotations at the tapped character offset; onClick runs only when one is found
    // there.
    ClickableText(
        text = textLink,
        style = TextStyle(color = Color.Gray, textAlign = TextAlign.Start),
        onClick = { offset ->
                  textLink.getStringAnnotations(tag = "STATS_SOURCE_TAG", offset, offset)
                      .firstOrNull()?.let {
                          onClick()
                      }
        }
    )
}

/**
 * Thin divider at 10% onSurface, inset by small spacing on both sides so it stops short of the
 * table border.
 */
@Composable
fun CustomDivider() {
    HorizontalDivider(
        modifier = Modifier
            .padding(
                horizontal = MaterialTheme.spacing.small
            ),
        color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.1f)
    )
}

/**
 * Loading placeholder: eight fixed grey bars, independent of the data that is about to load.
 */
@Composable
fun ShimmerScoreCardScreen() {
    Column(
        modifier = Modifier.padding(MaterialTheme.spacing.medium),
        verticalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.small)
    ) {
        repeat(8) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(MaterialTheme.size.large)
                    .background(MaterialTheme.colorScheme.onSurface.copy(alpha = 0.1f), RoundedCornerShape(MaterialTheme.size.small))
            )
        }
    }
}
