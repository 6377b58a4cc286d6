package com.calsarel.cricradio.presentation.detailed_match_screen.screens.live_page

import androidx.annotation.StringRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import co.yml.charts.common.extensions.isNotNull
import com.calsarel.cricradio.logScreenAnalyticsEvent
import com.calsarel.cricradio.data.di.dto.live_score_card_response_dto.Teams
import com.calsarel.cricradio.domin.utils.extension_functions.reverseEntries
import com.calsarel.cricradio.domin.utils.extension_functions.toInningsConstant
import com.calsarel.cricradio.domin.utils.extension_functions.truncateTo
import com.calsarel.cricradio.presentation.common.bottom_sheets.prob_alert.ProbAlertsViewModel
import com.calsarel.cricradio.presentation.common.bottom_sheets.weather_bottom_sheet.WeatherScreenComposable
import com.calsarel.cricradio.presentation.common.ui.theme.Primary600
import com.calsarel.cricradio.presentation.common.ui.theme.getManropeFontFamily
import com.calsarel.cricradio.presentation.common.ui.theme.getWorkSansFontFamily
import com.calsarel.cricradio.presentation.common.ui.theme.size
import com.calsarel.cricradio.presentation.common.ui.theme.spacing
import com.calsarel.cricradio.presentation.detailed_match_screen.CommentaryData
import com.calsarel.cricradio.presentation.detailed_match_screen.DetailedMatchDataState
import com.calsarel.cricradio.presentation.detailed_match_screen.mini_scorecard.StaticMiniScoreCard
import com.calsarel.cricradio.presentation.detailed_match_screen.screens.common.partnerships.TeamPartnershipsCard
import com.calsarel.cricradio.presentation.detailed_match_screen.screens.common.session_highlights.SessionHighlightsCard
import com.calsarel.cricradio.presentation.detailed_match_screen.screens.scorecard_page.PagesSwitch
import com.calsarel.cricradio.presentation.overlay_screen.TextToSpeechViewModel
import com.calsarel.cricradio.R

val darkGray2 = Color.DarkGray.copy(alpha = 0.15f)

val darkGray4 = Color.DarkGray.copy(alpha = 0.35f)

/**
 * Live tab of the match detail screen. It reads every value from response.fullMatchDetails, and
 * the page body is drawn only once that is non-null. commentaryData feeds the top card, and
 * miniScorecardTeams feeds only the super over card.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LiveMatchPage(
    navController: NavController,
    response: DetailedMatchDataState,
    commentaryData: CommentaryData,
    matchKey: String,
    isTestFormat: Boolean = false,
    isSuperOver: Boolean = false,
    miniScorecardTeams: Teams?,
    ttsViewModel: TextToSpeechViewModel = hiltViewModel(),
    probAlertsViewModel: ProbAlertsViewModel = hiltViewModel()
) {

    // Collected with the lifecycle, so collection pauses while the screen is below STARTED. The
    // value is only used to colour the Set Alarms row.
    val isDatastoreEmpty by probAlertsViewModel.isDatastoreEmpty.collectAsStateWithLifecycle()

    val matchData = response.fullMatchDetails

    val last24Balls = matchData?.last24Balls?.reverseEntries()

    val teamA = matchData?.teamA
    val teamB = matchData?.teamB

    val currBattingTeam = matchData?.currentBattingTeamFullName

    val firstTeamShortName = matchData?.shortMatchName
        ?.substringBefore(" vs")

    val secondTeamShortName = matchData?.shortMatchName
        ?.substringAfter("vs ")
    val fallOfWickets = matchData?.fallOfWickets ?: emptyList()


    val striker = matchData?.now?.striker
    val nonStriker = matchData?.now?.nonstriker

    val oppBowler = matchData?.now?.bowler

    val oppLastBowler = matchData?.now?.lastBowler

    val quote = matchData?.currentPartnership

    // Shown as "<name> <runs>(<balls>)". The name is cut by truncateTo(10), and missing runs or
    // balls read as 0, e.g. "Name 45(30)".
    val lastWicket = matchData?.lastWicketObj?.fullname?.truncateTo(10) +
            " ${matchData?.lastWicketObj?.runs ?: "0"}" + "(${matchData?.lastWicketObj?.balls ?: "0"})"

    val location = matchData?.weather?.location

    val format = matchData?.format

    val tempIconRelaUrl = matchData?.weather?.condition?.icon

    val onlyOversSessions = matchData?.detailMarketRate?.onlyOversSession

    val detailMarketRate = matchData?.detailMarketRate

    // These defaults give the batsman, bowler and partnership cards a first innings, team "a" key
    // to query before live data fills them.
    val inningsClassification = matchData?.currentTeamInning ?: "a_1"
    val inningsClassificationWithoutTeamCode = matchData?.now?.innings ?: "1"

    val teamClassificationCode = matchData?.currentBattingTeamSymbol ?: "a"

    // Falls back to teamA, and the cards below fall back further to "1st Team" when both are null.
    val battingTeam =
        matchData?.currentBattingTeamFullName
            ?: teamA

    val teamsPair = matchData?.teamsPair ?: ""

    // An empty name hides its probability row further down, so missing odds remove the row instead
    // of showing an unnamed one.
    val winProbShortName =
        matchData?.marketData?.odds?.favouriteTeamOdds?.let { it.shortName }
            ?: ""

    // Lay and back fall back to "--" so a row whose name is present still shows a placeholder when
    // a price is missing.
    val winProbLayOdds =
        matchData?.marketData?.odds?.favouriteTeamOdds?.let { it.lay }
            ?: "--"

    val winProbBackOdds =
        matchData?.marketData?.odds?.favouriteTeamOdds?.let { it.back }
            ?: "--"

    // The win row uses shortName, but the complete and tie rows use name.
    val completeProbShortName =
        matchData?.marketData?.complete?.favouriteTeamOdds?.let { it.name }
            ?: ""

    val completeProbLayOdds =
        matchData?.marketData?.complete?.favouriteTeamOdds?.let { it.lay }
            ?: "--"

    val completeProbBackOdds =
        matchData?.marketData?.complete?.favouriteTeamOdds?.let { it.back }
            ?: "--"


    val tieProbShortName =
        matchData?.marketData?.tie?.favouriteTeamOdds?.let { it.name }
            ?: ""

    val tieProbLayOdds =
        matchData?.marketData?.tie?.favouriteTeamOdds?.let { it.lay }
            ?: "--"

    val tieProbBackOdds =
        matchData?.marketData?.tie?.favouriteTeamOdds?.let { it.back }
            ?: "--"


    val fontFamily = getWorkSansFontFamily()
    val textStyle = TextStyle(
        color = MaterialTheme.colorScheme.onSurface,
        fontSize = MaterialTheme.typography.bodyMedium.fontSize,
        fontFamily = fontFamily
    )

    val labelStyle = TextStyle(
        color = MaterialTheme.colorScheme.onSurface,
        fontSize = MaterialTheme.typography.bodySmall.fontSize,
        fontWeight = FontWeight.Medium,
        fontFamily = getManropeFontFamily()
    )

    val scrollState = rememberScrollState()

    // rememberSaveable keeps these sheets open across configuration changes. The full screen flag
    // uses plain remember and resets.
    var openHighlightTeamSwitch by rememberSaveable { mutableStateOf(false) }
    var openWeather by rememberSaveable { mutableStateOf(false) }
    val isFullScreenSheet = remember { mutableStateOf(false) }

    // A full screen sheet gets zero insets so it can draw edge to edge. Otherwise the Material
    // defaults apply.
    val windowInsets =
        if (isFullScreenSheet.value == true) WindowInsets(0)
        else BottomSheetDefaults.windowInsets

    // Shared by all three sheets. skipPartiallyExpanded opens each sheet fully, with no
    // half-height stop.
    val bottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // remember keeps only the first teamA value. Later changes arrive through the batting team
    // effect below.
    val selectedHighlightTeam = remember { mutableStateOf(teamA) }
    val selectedHighlightInning = remember { mutableStateOf("0") }

    // Plain remember, so unlike the other sheets the alarm sheet closes after a configuration
    // change.
    var onWinProbAlarmClicked by remember { mutableStateOf(false) }

    // runs when the batting team is received or updated
    LaunchedEffect(currBattingTeam) {
        // A null batting team is ignored, so a gap in the data does not clear the current
        // selection.
        if (currBattingTeam.isNotNull()) {
            selectedHighlightTeam.value = currBattingTeam
        }
    }

    // runs when the highlight team is changed from the team switch
    LaunchedEffect(selectedHighlightTeam.value) {
        if (selectedHighlightTeam.value.isNotNull()) {
            // Every team change resets the inning to that team's first innings: teamA gives "a_1",
            // any other team gives "b_1".
            selectedHighlightInning.value =
                if (selectedHighlightTeam.value == teamA) "a_1"
                else "b_1"
        }
    }

    LocalContext.current.apply {
        // The Unit key logs the screen event once per entry into composition, not on each
        // recomposition or data refresh.
        LaunchedEffect(key1 = Unit) {
            logScreenAnalyticsEvent(this@apply, "Live_Match_Screen")
        }
    }

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {

        // Shown only while reloading with earlier details present. On first load, while details
        // are null, nothing in this composable is drawn.
        if (response.isLoading == true && response.fullMatchDetails != null) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator()
            }
        }

        if (response.fullMatchDetails != null) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(MaterialTheme.spacing.medium)
                    .background(MaterialTheme.colorScheme.background)
                    .verticalScroll(scrollState),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                GifDisplayCollapsableCard(
                    response,
                    commentaryData.primary,
                    commentaryData.isDone,
                    commentaryData.secondary,
                    commentaryData.tertiary,
                    tempIconRelaUrl,
                    ttsViewModel,
                    { openWeather = true }
                )

                Row(
                    modifier = Modifier.padding(vertical = MaterialTheme.spacing.medSmall),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.medium)
                ) {

                    // The transparent box gives the label a minimum of defaultIconSize, so the
                    // label holds that height beside the ball row.
                    Box(
                        contentAlignment = Alignment.Center
                    ) {

                        Text(
                            text = "24 Balls",
                            style = textStyle
                        )

                        Box(
                            modifier = Modifier
                                .size(MaterialTheme.size.defaultIconSize)
                                .background(Color.Transparent)
                        )
                    }

                    if (last24Balls != null) {
                        Last24BallsRow(last24Balls)
                    }
                }

                // Super over score card
                AnimatedVisibility(
                    visible = isSuperOver
                ) {

                    Column(
                        modifier = Modifier,
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {

                        Spacer(modifier = Modifier.height(MaterialTheme.spacing.default))

                        StaticMiniScoreCard(
                            "Super over",
                            miniScorecardTeams
                        )

                        Spacer(modifier = Modifier.height(MaterialTheme.spacing.medSmall))
                    }
                }

                // The format is passed as the string "test" for test matches and "NAN" for all
                // others.
                ButtonsRow(
                    navController,
                    matchKey,
                    teamsPair,
                    if (isTestFormat) "test" else "NAN",
                    false
                )
                Spacer(modifier = Modifier.height(MaterialTheme.spacing.small))
                // indication = null removes the ripple, and the interaction source is remembered
                // so it survives recomposition.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) { onWinProbAlarmClicked = true },
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Center
                ) {

                    // Comparing with false means only a non-empty datastore gets the Primary600
                    // highlight. Any other value uses onSurface.
                    val color = if (isDatastoreEmpty == false) {
                        Primary600
                    } else {
                        MaterialTheme.colorScheme.onSurface
                    }

                    HorizontalDivider(
                        modifier = Modifier.width(64.dp),
                        color = color
                    )

                    Spacer(Modifier.width(8.dp))

                    Text(
                        text = "Set Alarms",
                        color = color,
                        fontSize = 12.sp
                    )

                    Spacer(Modifier.width(8.dp))

                    Icon(
                        painter = painterResource(R.drawable.alarm_clock),
                        contentDescription = null,
                        modifier = Modifier.size(14.dp),
                        tint = color
                    )

                    Spacer(Modifier.width(8.dp))

                    HorizontalDivider(
                        modifier = Modifier.width(64.dp),
                        color = color
                    )
                }

                // Test matches hand the whole marketData to TestProbabilityOdds. Other formats
                // show up to three rows, each only when its team name is non-empty.
                if (isTestFormat) {
                    val item = response.fullMatchDetails?.marketData

                    if (item != null) {
                        Spacer(modifier = Modifier.height(MaterialTheme.spacing.small))
                        TestProbabilityOdds(item)
                    }

                } else {
                    if (winProbShortName.isNotEmpty()) {
                        Spacer(modifier = Modifier.height(MaterialTheme.spacing.small))
                        ProbabilityRow(R.string.win_probability, winProbShortName, winProbLayOdds, winProbBackOdds)
                    }

                    if (completeProbShortName.isNotEmpty()) {
                        Spacer(modifier = Modifier.height(MaterialTheme.spacing.small))
                        ProbabilityRow(R.string.complete_probability, completeProbShortName, completeProbLayOdds, completeProbBackOdds)
                    }

                    if (tieProbShortName.isNotEmpty()) {
                        Spacer(modifier = Modifier.height(MaterialTheme.spacing.small))
                        ProbabilityRow(R.string.tie_probability, tieProbShortName, tieProbLayOdds, tieProbBackOdds)
                    }
                }

                // null and an empty list both hide the runs probability block.
                val isSessionOddsAvailable = !(onlyOversSessions.isNullOrEmpty())

                AnimatedVisibility(
                    visible = isSessionOddsAvailable
                ) {

                    Column(
                        modifier = Modifier,
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {

                        Spacer(modifier = Modifier.height(MaterialTheme.spacing.medSmall))

                        Text(
                            modifier = Modifier
                                .padding(start = MaterialTheme.spacing.small),
                            text = stringResource(R.string.runs_probability),
                            style = labelStyle
                        )

                        Spacer(modifier = Modifier.height(MaterialTheme.spacing.small))

                        // AnimatedVisibility keeps this content composed while it animates out, so
                        // RunsProbabilityBox can still receive the null or empty list during that
                        // exit.
                        RunsProbabilityBox(onlyOversSessions)
                    }
                }

                // Batsmen Card
                Spacer(modifier = Modifier.height(MaterialTheme.spacing.medium))
                BatsmanRuns(
                    striker,
                    nonStriker,
                    quote,
                    lastWicket,
                    matchKey,
                    inningsClassification,
                    navController
                )

                // Bowler Card
                Spacer(modifier = Modifier.height(MaterialTheme.spacing.medium))
                BowlerOvers(
                    fallOfWickets,
                    oppBowler,
                    oppLastBowler,
                    matchKey,
                    inningsClassification,
                    inningsClassificationWithoutTeamCode,
                    teamClassificationCode,
                    navController,
                )

                // Team Partnership Card
                Spacer(modifier = Modifier.height(MaterialTheme.spacing.medSmall))

                // The same innings key is passed twice: once raw and once converted by
                // toInningsConstant.
                TeamPartnershipsCard(
                    teamA,
                    teamB,
                    matchKey,
                    toInningsConstant(inningsClassification),
                    battingTeam ?: "1st Team",
                    inningsClassification,
                    scrollState,
                    isTestFormat,
                    isSuperOver
                )

                SessionHighlightsCard(
                    scrollState,
                    teamA ?: "1st Team",
                    teamB ?: "2nd Team",
                    false,
                    isSuperOver,
                    toInningsConstant(inningsClassification),
                    battingTeam ?: "1st Team",
                    inningsClassification,
                    isTestFormat
                )

                Spacer(modifier = Modifier.height(MaterialTheme.spacing.medium))
            }
        }

        // Choose Team/Inning to display data
        if (openHighlightTeamSwitch) {

            ModalBottomSheet(
                onDismissRequest = {
                    openHighlightTeamSwitch = false
                },
                sheetState = bottomSheetState,
                windowInsets = windowInsets,
            ) {

                Text(
                    text = "${stringResource(R.string.session_highlights)}:",
                    modifier = Modifier.padding(
                        start = MaterialTheme.spacing.medium,
                        bottom = MaterialTheme.spacing.medSmall
                    ),
                    style = labelStyle.copy(color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.8f))
                )

                // Picking a team here writes selectedHighlightTeam, which restarts the effect that
                // resets selectedHighlightInning to that team's first innings.
                PagesSwitch(
                    teamA ?: "",
                    teamB ?: "",
                    selectedHighlightTeam.value ?: ""
                ) {
                    selectedHighlightTeam.value = it
                }

                Spacer(modifier = Modifier.height(64.dp))
            }
        }

        if (openWeather) {

            ModalBottomSheet(
                onDismissRequest = { openWeather = false },
                sheetState = bottomSheetState,
                windowInsets = windowInsets
            ) {

                // The weather screen needs both location and format.
                if (location.isNullOrBlank() || format.isNullOrBlank()) {

                    CircularProgressIndicator()
                }

                if (location != null && format != null) {

                    WeatherScreenComposable(
                        location = location, format = format
                    )
                }

                Spacer(modifier = Modifier.height(64.dp))
            }
        }

        AnimatedVisibility(visible = onWinProbAlarmClicked) {

            // Padding for the navigation bar and keyboard, plus ime insets, keep this sheet's
            // content above the keyboard.
            ModalBottomSheet(
                onDismissRequest = {
                    onWinProbAlarmClicked = false
                },
                modifier = Modifier.navigationBarsPadding().imePadding(),
                sheetState = bottomSheetState,
                containerColor = BottomSheetColor,
                windowInsets = WindowInsets.ime,
            ) {
            }
        }
    }
}

/**
 * One row per market: the title and team label sit on the left, and lay and back prices sit on the
 * right.
 */
@Composable
fun ProbabilityRow(@StringRes title: Int, team: String, lay: String, back: String) {

    val fontFamily = getWorkSansFontFamily()

    val textStyle = TextStyle(
        color = MaterialTheme.colorScheme.onSurface,
        fontSize = MaterialTheme.typography.bodyMedium.fontSize,
        fontFamily = fontFamily
    )

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(darkGray2, RoundedCornerShape(MaterialTheme.size.corner))
            .border(1.dp, MaterialTheme.colorScheme.onSurface, RoundedCornerShape(MaterialTheme.size.corner))
            .padding(MaterialTheme.spacing.medium),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {

        Row(
            horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.verySmall),
            verticalAlignment = Alignment.CenterVertically
        ) {

            Text(modifier = Modifier, text = stringResource(title), style = textStyle)

            Text(
                modifier = Modifier,
                text = "$team:",
                style = textStyle.copy(fontWeight = MaterialTheme.typography.bodyMedium.fontWeight)
            )
        }

        Row(
            horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.extraLarge),
            verticalAlignment = Alignment.CenterVertically
        ) {

            // Equal weights split the right-hand row evenly between Lay and Back.
            ProbabilityInfoBox(modifier = Modifier.weight(1f), title = "Lay", odds = lay)
            ProbabilityInfoBox(modifier = Modifier.weight(1f), title = "Back", odds = back)
        }
    }
}

@Composable
fun ProbabilityInfoBox(
    modifier: Modifier = Modifier,
    title: String,
    odds: String
) {

    val fontFamily = getWorkSansFontFamily()

    // The box collapses only when odds is exactly "-".
    Collapsable(odds != "-", modifier = Modifier) {

        DottedBox(
            modifier = modifier,
            odds = odds,
            title = title,
            titleTextStyle = TextStyle(
                color = Color.LightGray.copy(.8f),
                fontSize = MaterialTheme.typography.labelMedium.fontSize,
                fontFamily = fontFamily
            ),
            valueTextStyle = TextStyle(
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = MaterialTheme.typography.bodyMedium.fontSize,
                fontFamily = fontFamily,
                fontWeight = FontWeight.Medium
            )
        )
    }
}
