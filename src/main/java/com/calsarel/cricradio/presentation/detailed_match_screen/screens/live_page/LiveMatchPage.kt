/*
 * Renders the live tab of a cricket match screen: a commentary animation card with text-to-speech
 * and pin-to-overlay controls, the last 24 balls, graph shortcuts, odds rows, session run odds,
 * batsman and bowler tables with fall of wickets, and then partnership and session highlight
 * cards. LiveMatchPage reads everything from DetailedMatchDataState.fullMatchDetails and turns
 * nullable fields into display strings with fallbacks such as "--", "" and "0". It passes those
 * strings down to the smaller composables, which keep only local UI flags for their own bottom
 * sheets. Each bottom sheet opens when a remembered Boolean is set true and closes when its
 * dismiss callback clears it. A second LiveMatchPage overload draws a smaller, separate layout
 * from a LiveMatchState holding commentary text and run events.
 */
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
import android.annotation.SuppressLint
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.IconButton
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import coil.compose.AsyncImage
import com.calsarel.cricradio.domin.model.overlay.PinnedMatchData
import com.calsarel.cricradio.domin.permissions.PermissionDialog
import com.calsarel.cricradio.presentation.common.bottom_sheets.prob_alert.service.showToast
import com.calsarel.cricradio.presentation.common.ui.theme.manropeFontFamily
import com.calsarel.cricradio.presentation.common.ui.theme.workSansFontFamily
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.geometry.CornerRadius
import com.calsarel.cricradio.presentation.common.ui.theme.onPrimaryFixed
import com.calsarel.cricradio.presentation.common.ui.theme.onPrimaryFixedVariant
import com.calsarel.cricradio.presentation.detailed_match_screen.screens.live_page.overlay.requestOverlayPermission
import com.calsarel.cricradio.presentation.detailed_match_screen.screens.live_page.overlay.startOverlayService
import com.calsarel.cricradio.presentation.overlay_screen.PinnedMatchViewModel
import android.os.Build
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.ui.layout.ContentScale
import coil.ImageLoader
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.request.ImageRequest
import com.calsarel.cricradio.domin.utils.anim_util.getAnimationForCommentary
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Brush
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.draw.clip
import com.calsarel.cricradio.data.di.dto.detailed_match_data.OnlyOversSession
import androidx.compose.material3.VerticalDivider
import com.calsarel.cricradio.data.di.dto.detailed_match_data.Rxb
import com.calsarel.cricradio.presentation.common.ui.theme.ManropeFontFamily
import com.calsarel.cricradio.presentation.common.ui.theme.Primary400
import com.calsarel.cricradio.presentation.common.ui.theme.Secondary200
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Surface
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import com.calsarel.cricradio.common.Screen
import com.calsarel.cricradio.presentation.common.ui.theme.primary300
import com.calsarel.cricradio.presentation.common.ui.theme.primary400
import com.calsarel.cricradio.presentation.common.ui.theme.shadowColor
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.style.TextDecoration
import com.calsarel.cricradio.data.di.dto.detailed_match_data.MarketData
import androidx.compose.ui.unit.Dp
import com.calsarel.cricradio.presentation.common.ui.theme.backRed
import com.calsarel.cricradio.presentation.common.ui.theme.primary700
import com.calsarel.cricradio.data.di.dto.detailed_match_data.Nonstriker
import com.calsarel.cricradio.data.di.dto.detailed_match_data.Striker
import androidx.compose.material3.SheetState
import com.calsarel.cricradio.domin.utils.extension_functions.formatToDecimalPlaces
import com.calsarel.cricradio.presentation.common.ui.theme.secondary200
import com.calsarel.cricradio.presentation.detailed_match_screen.screens.scorecard_page.CustomDivider
import android.util.Log
import com.calsarel.cricradio.data.di.dto.detailed_match_data.Bowler
import com.calsarel.cricradio.data.di.dto.detailed_match_data.LastBowler
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import com.calsarel.cricradio.presentation.common.bottom_sheets.fall_of_wickets.FallOfWicketsBody
import com.calsarel.cricradio.presentation.common.bottom_sheets.fall_of_wickets.FallOfWicketsModal
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.calsarel.cricradio.presentation.overlay_screen.PinnedMatchResponseState

/**
 * Dark gray at 15% alpha, the resting background of probability rows, the session box, the test
 * odds row and graph buttons that are not greyed.
 */
val darkGray2 = Color.DarkGray.copy(alpha = 0.15f)

/**
 * Dark gray at 35% alpha, the background of the batsman header, the batsman footer and the
 * fall-of-wickets footer, so those strips read darker than the white rows between them.
 */
val darkGray4 = Color.DarkGray.copy(alpha = 0.35f)

/**
 * Dark gray at 30% alpha, used only as the colour of the two dividers in the compact LiveMatchPage
 * overload.
 */
val darkGray = Color.DarkGray.copy(alpha = 0.3f)

/**
 * Full live tab built from one DetailedMatchDataState. Every value below is read from
 * fullMatchDetails with a fallback, so a null response still composes; in that case the main
 * column is skipped and only sheets that are already open are drawn. Both view models default to
 * Hilt instances and are passed down to children, except that GifDisplayCollapsableCard obtains
 * its own PinnedMatchViewModel. isTestFormat switches the odds block and the graph route format,
 * and isSuperOver shows the extra mini scorecard.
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

    // Collected with the lifecycle so the value pauses when the screen is stopped; it only decides
    // the colour of the "Set Alarms" row further down.
    val isDatastoreEmpty by probAlertsViewModel.isDatastoreEmpty.collectAsStateWithLifecycle()

    // Nullable snapshot of the match; every derived value below uses safe calls on it, so none of
    // them throws while data is still loading.
    val matchData = response.fullMatchDetails

    // The last balls map is reordered by reverseEntries before display; Last24BallsRow then groups
    // it by over in the order it receives.
    val last24Balls = matchData?.last24Balls?.reverseEntries()

    val teamA = matchData?.teamA
    val teamB = matchData?.teamB

    // Also the key of the first LaunchedEffect below, so a change of batting team resets the
    // highlighted team.
    val currBattingTeam = matchData?.currentBattingTeamFullName

    // Takes the text before " vs"; for "IND vs AUS" this gives "IND". When the delimiter is
    // missing the whole short name is returned.
    val firstTeamShortName = matchData?.shortMatchName
        ?.substringBefore(" vs")

    // Takes the text after "vs "; for "IND vs AUS" this gives "AUS". Both short names go to the
    // alarm sheet together with the full team names.
    val secondTeamShortName = matchData?.shortMatchName
        ?.substringAfter("vs ")
    // An empty list means BowlerFooter shows only its label with no tappable wicket entries.
    val fallOfWickets = matchData?.fallOfWickets ?: emptyList()


    // Striker and non-striker come from the "now" block; a null here makes BatsmanBody skip that
    // row entirely.
    val striker = matchData?.now?.striker
    val nonStriker = matchData?.now?.nonstriker

    // Current bowler and previous bowler, both shown in the bowlers table; either may be null
    // between overs.
    val oppBowler = matchData?.now?.bowler

    val oppLastBowler = matchData?.now?.lastBowler

    // Current partnership text, passed to the batsman footer with an empty string when absent.
    val quote = matchData?.currentPartnership

    // Builds "name runs(balls)": the full name goes through truncateTo(10), then runs and balls
    // are appended with "0" for missing parts. For runs 45 and balls 30 the tail is " 45(30)". A
    // missing full name gives "--" instead.
    val lastWicket = matchData?.lastWicketObj?.fullname?.truncateTo(10)?.let { it +
            " ${matchData?.lastWicketObj?.runs ?: "0"}" + "(${matchData?.lastWicketObj?.balls ?: "0"})" } ?: "--"

    // Weather location and match format; the weather sheet waits for both before composing
    // WeatherScreenComposable.
    val location = matchData?.weather?.location

    val format = matchData?.format

    // Weather condition icon path, handed to the card controls as the weather button image, with
    // an empty string when absent.
    val tempIconRelaUrl = matchData?.weather?.condition?.icon

    // Per-over session odds; a null or empty list hides the whole runs probability block.
    val onlyOversSessions = matchData?.detailMarketRate?.onlyOversSession

    // Whole detail market rate object, handed only to the alarm sheet content.
    val detailMarketRate = matchData?.detailMarketRate

    // Innings codes with defaults: "a_1" combines team and innings, "1" is the innings number
    // alone. The combined code feeds the tables and cards, the bare number feeds fall-of-wickets
    // lookups.
    val inningsClassification = matchData?.currentTeamInning ?: "a_1"
    val inningsClassificationWithoutTeamCode = matchData?.now?.innings ?: "1"

    // Team code of the batting side, "a" by default; used with the bare innings number when a
    // fall-of-wickets entry is tapped.
    val teamClassificationCode = matchData?.currentBattingTeamSymbol ?: "a"

    // Batting team name, falling back to team A; the cards below still add "1st Team" when both
    // are null.
    val battingTeam =
        matchData?.currentBattingTeamFullName
            ?: teamA

    // Team pair string that is spliced into the graph screen route, empty when absent.
    val teamsPair = matchData?.teamsPair ?: ""

    // Favourite team short name for the win odds; an empty value hides the win probability row
    // entirely.
    val winProbShortName =
        matchData?.marketData?.odds?.favouriteTeamOdds?.let { it.shortName }
            ?: ""

    // Lay and back odds fall back to "--", which is what the row shows when a team name exists but
    // prices do not.
    val winProbLayOdds =
        matchData?.marketData?.odds?.favouriteTeamOdds?.let { it.lay }
            ?: "--"

    val winProbBackOdds =
        matchData?.marketData?.odds?.favouriteTeamOdds?.let { it.back }
            ?: "--"

    // The complete and tie markets read the team's name field rather than shortName, so their rows
    // may show a longer label than the win row.
    val completeProbShortName =
        matchData?.marketData?.complete?.favouriteTeamOdds?.let { it.name }
            ?: ""

    // Same "--" fallback as the win odds, applied to the complete market.
    val completeProbLayOdds =
        matchData?.marketData?.complete?.favouriteTeamOdds?.let { it.lay }
            ?: "--"

    // Back price of the complete market, "--" when the market or favourite is missing.
    val completeProbBackOdds =
        matchData?.marketData?.complete?.favouriteTeamOdds?.let { it.back }
            ?: "--"


    // Tie market values follow the same pattern; an empty name hides the tie row.
    val tieProbShortName =
        matchData?.marketData?.tie?.favouriteTeamOdds?.let { it.name }
            ?: ""

    // Lay price of the tie market, "--" when absent.
    val tieProbLayOdds =
        matchData?.marketData?.tie?.favouriteTeamOdds?.let { it.lay }
            ?: "--"

    // Back price of the tie market, "--" when absent.
    val tieProbBackOdds =
        matchData?.marketData?.tie?.favouriteTeamOdds?.let { it.back }
            ?: "--"


    val fontFamily = workSansFontFamily
    // Body style for the "24 Balls" label, built from the theme at composition so it follows light
    // and dark colour schemes.
    val textStyle = TextStyle(
        color = MaterialTheme.colorScheme.onSurface,
        fontSize = MaterialTheme.typography.bodyMedium.fontSize,
        fontFamily = fontFamily
    )

    // Smaller medium-weight style used for section labels and the highlight sheet title.
    val labelStyle = TextStyle(
        color = MaterialTheme.colorScheme.onSurface,
        fontSize = MaterialTheme.typography.bodySmall.fontSize,
        fontWeight = FontWeight.Medium,
        fontFamily = manropeFontFamily
    )

    // One scroll state for the whole column, also handed to the partnership and highlight cards so
    // they can read or drive the page scroll.
    val scrollState = rememberScrollState()

    // The two sheet flags use rememberSaveable so an open highlight or weather sheet survives
    // configuration changes; the alarm flag below uses plain remember and does not.
    var openHighlightTeamSwitch by rememberSaveable { mutableStateOf(false) }
    var openWeather by rememberSaveable { mutableStateOf(false) }
    // Kept as a MutableState object rather than a delegated var; only its value decides the sheet
    // insets below.
    val isFullScreenSheet = remember { mutableStateOf(false) }

    // Zero insets let a full-screen sheet draw under the system bars; otherwise the Material
    // default insets keep it clear of them.
    val windowInsets =
        if (isFullScreenSheet.value == true) WindowInsets(0)
        else BottomSheetDefaults.windowInsets

    // One sheet state shared by the highlight, weather and alarm sheets; skipping the partial
    // state makes each sheet open straight to full height.
    val bottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // Starts at team A; the effects below move it to the batting team once known, and the team
    // switch sheet can change it.
    val selectedHighlightTeam = remember { mutableStateOf(teamA) }
    // Starts at "0" and is replaced by "a_1" or "b_1" as soon as a team is selected.
    val selectedHighlightInning = remember { mutableStateOf("0") }

    // Opens the alarm sheet; set by tapping the "Set Alarms" row and cleared by the sheet's
    // dismiss callback.
    var onWinProbAlarmClicked by remember { mutableStateOf(false) }

    // runs when the batting team is received or updated
    LaunchedEffect(currBattingTeam) {
        // A null batting team leaves the current selection alone rather than clearing it.
        if (currBattingTeam.isNotNull()) {
            selectedHighlightTeam.value = currBattingTeam
        }
    }

    // runs when the highlight team is changed from the team switch
    LaunchedEffect(selectedHighlightTeam.value) {
        if (selectedHighlightTeam.value.isNotNull()) {
            // Team A maps to "a_1"; any other selected team, including team B, maps to "b_1".
            selectedHighlightInning.value =
                if (selectedHighlightTeam.value == teamA) "a_1"
                else "b_1"
        }
    }

    // Keyed on Unit, so the screen analytics event is logged once when this page enters
    // composition, not on each recomposition.
    LocalContext.current.apply {
        LaunchedEffect(key1 = Unit) {
            logScreenAnalyticsEvent(this@apply, "Live_Match_Screen")
        }
    }

    // Stacking box: the loading spinner, the scrolling content and the sheets all draw in the same
    // area.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {

        // The spinner appears only when a reload is running and earlier data exists, drawn centred
        // behind the content column that follows.
        if (response.isLoading == true && response.fullMatchDetails != null) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator()
            }
        }

        // The page body composes only with match details present, so every child below can rely on
        // matchData being non-null.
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

                // Arguments are positional: the three commentary texts, the done flag, the weather
                // icon path and a callback that opens the weather sheet.
                GifDisplayCollapsableCard(
                    response,
                    commentaryData.primaryText,
                    commentaryData.isDone,
                    commentaryData.secondaryText,
                    commentaryData.tertiaryText,
                    tempIconRelaUrl ?: "",
                    ttsViewModel,
                    { openWeather = true }
                )

                Row(
                    modifier = Modifier.padding(vertical = MaterialTheme.spacing.medSmall),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.medium)
                ) {

                    // The label is centred over a transparent box of the default icon size, so the
                    // label cell is never smaller than an icon.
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

                    // The balls row is skipped when there is no map; an empty map still composes
                    // an empty row.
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

                        // Mini scorecard titled "Super over"; miniScorecardTeams may be null and
                        // is passed through unchanged.
                        StaticMiniScoreCard(
                            "Super over",
                            miniScorecardTeams
                        )

                        Spacer(modifier = Modifier.height(MaterialTheme.spacing.medSmall))
                    }
                }

                // Graph buttons for this match; the format segment is "test" for test matches and
                // "NAN" otherwise, and buttons are never greyed here.
                ButtonsRow(
                    navController,
                    matchKey,
                    teamsPair,
                    if (isTestFormat) "test" else "NAN",
                    false
                )
                Spacer(modifier = Modifier.height(MaterialTheme.spacing.small))
                // Tapping anywhere on the row opens the alarm sheet; indication is null so there
                // is no ripple.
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

                    // Highlighted in Primary600 only when the flag is exactly false; any other
                    // value draws the row in the normal surface colour.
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

                // Test matches show one three-column odds row; other formats show up to three
                // separate probability rows.
                if (isTestFormat) {
                    // Market data is read straight from the response so the test row can use both
                    // teams and the draw.
                    val item = response.fullMatchDetails?.marketData

                    if (item != null) {
                        Spacer(modifier = Modifier.height(MaterialTheme.spacing.small))
                        TestProbabilityOdds(item)
                    }

                } else {
                    // Each row appears only when its market names a favourite team; with all three
                    // names empty no odds are shown.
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

                // True only for a non-null, non-empty session list; the block animates in and out
                // as the list fills or empties.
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

                        // Receives the nullable list; inside the block it is non-empty, because
                        // visibility depends on the same list.
                        RunsProbabilityBox(onlyOversSessions)
                    }
                }

                // Batsmen Card
                Spacer(modifier = Modifier.height(MaterialTheme.spacing.medium))
                // Batsman card with the partnership and last wicket footer; the combined innings
                // code goes to the per-player sheets.
                BatsmanRuns(
                    striker,
                    nonStriker,
                    quote ?: "",
                    lastWicket,
                    matchKey,
                    inningsClassification,
                    navController
                )

                // Bowler Card
                Spacer(modifier = Modifier.height(MaterialTheme.spacing.medium))
                // The bowler card takes three codes: the combined innings code for player sheets,
                // the bare innings number and the team code for fall-of-wickets details.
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

                // toInningsConstant converts the combined code for the card; the raw code is also
                // passed alongside it.
                TeamPartnershipsCard(
                    teamA,
                    teamB,
                    matchKey,
                    inningsClassification.toInningsConstant(),
                    battingTeam ?: "1st Team",
                    inningsClassification,
                    scrollState,
                    isTestFormat,
                    isSuperOver
                )

                // Team names fall back to "1st Team" and "2nd Team"; the false flag and the super
                // over flag are passed positionally.
                SessionHighlightsCard(
                    scrollState,
                    teamA ?: "1st Team",
                    teamB ?: "2nd Team",
                    false,
                    isSuperOver,
                    inningsClassification.toInningsConstant(),
                    battingTeam ?: "1st Team",
                    inningsClassification,
                    isTestFormat
                )

                // Bottom padding so the last card does not touch the end of the scroll area.
                Spacer(modifier = Modifier.height(MaterialTheme.spacing.medium))
            }
        }

        // Choose Team/Inning to display data
        if (openHighlightTeamSwitch) {

            // Sheet for choosing which team's session highlights to show; dismissing it only
            // clears the flag and keeps the chosen team.
            ModalBottomSheet(
                onDismissRequest = {
                    openHighlightTeamSwitch = false
                },
                sheetState = bottomSheetState,
                windowInsets = windowInsets,
            ) {

                // Title is the localised "Session highlights" string with a colon, drawn at 80%
                // opacity.
                Text(
                    text = "${stringResource(R.string.session_highlights)}:",
                    modifier = Modifier.padding(
                        start = MaterialTheme.spacing.medium,
                        bottom = MaterialTheme.spacing.medSmall
                    ),
                    style = labelStyle.copy(color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.8f))
                )

                // Switching a team here updates selectedHighlightTeam, which restarts the second
                // effect above and recomputes the highlighted innings code.
                PagesSwitch(
                    teamA ?: "",
                    teamB ?: "",
                    selectedHighlightTeam.value ?: ""
                ) {
                    selectedHighlightTeam.value = it
                }

                // Fixed bottom space so the switch is not flush with the sheet edge.
                Spacer(modifier = Modifier.height(64.dp))
            }
        }

        if (openWeather) {

            // Weather sheet, opened from the card's weather button and closed by clearing
            // openWeather.
            ModalBottomSheet(
                onDismissRequest = { openWeather = false },
                sheetState = bottomSheetState,
                windowInsets = windowInsets
            ) {

                // The spinner shows while either value is null or blank, treating blank text the
                // same as missing data.
                if (location.isNullOrBlank() || format.isNullOrBlank()) {

                    CircularProgressIndicator()
                }

                // The weather content needs both values non-null; it is composed in the same sheet
                // below any spinner.
                if (location != null && format != null) {

                    WeatherScreenComposable(
                        location = location, format = format
                    )
                }

                // Fixed bottom space inside the weather sheet.
                Spacer(modifier = Modifier.height(64.dp))
            }
        }

        // The sheet is wrapped in AnimatedVisibility and composed only while the alarm flag is
        // true.
        AnimatedVisibility(visible = onWinProbAlarmClicked) {

            // The sheet uses IME insets and padding so its input fields stay above the keyboard,
            // and a fixed container colour.
            ModalBottomSheet(
                onDismissRequest = {
                    onWinProbAlarmClicked = false
                },
                modifier = Modifier.navigationBarsPadding().imePadding(),
                sheetState = bottomSheetState,
                containerColor = BottomSheetColor,
                windowInsets = WindowInsets.ime,
            ) {
                // ProbAlarmSheetContent returns a composable lambda that is invoked at once with
                // the sheet's ColumnScope as receiver. It receives both full and short team names,
                // the response, the match key, the alerts view model and the market rates.
                ProbAlarmSheetContent(teamA, firstTeamShortName, teamB, secondTeamShortName, response, matchKey, probAlertsViewModel, detailMarketRate)(this)
            }
        }
    }
}

/**
 * Bordered row with the market title and team on the left and lay and back boxes on the right;
 * SpaceBetween pushes the two groups to opposite ends.
 */
@Composable
fun ProbabilityRow(@StringRes title: Int, team: String, lay: String, back: String) {

    // Work Sans body text for the title and team name, coloured from the theme.
    val fontFamily = workSansFontFamily

    val textStyle = TextStyle(
        color = MaterialTheme.colorScheme.onSurface,
        fontSize = MaterialTheme.typography.bodyMedium.fontSize,
        fontFamily = fontFamily
    )

    // Background, border and padding share the theme corner so the fill and outline line up.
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

            // Title comes from a string resource, for example the win, complete or tie probability
            // label.
            Text(modifier = Modifier, text = stringResource(title), style = textStyle)

            // Team name with a trailing colon; for team "IND" the text is "IND:".
            Text(
                modifier = Modifier,
                text = "$team:",
                style = textStyle.copy(fontWeight = MaterialTheme.typography.bodyMedium.fontWeight)
            )
        }

        // Lay is placed before back; each box gets equal weight within this inner row.
        Row(
            horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.extraLarge),
            verticalAlignment = Alignment.CenterVertically
        ) {

            ProbabilityInfoBox(modifier = Modifier.weight(1f), title = "Lay", odds = lay)
            ProbabilityInfoBox(modifier = Modifier.weight(1f), title = "Back", odds = back)
        }
    }
}

/**
 * One labelled odds box that collapses away when the value is the single-dash placeholder.
 */
@Composable
fun ProbabilityInfoBox(
    modifier: Modifier = Modifier,
    title: String,
    odds: String
) {

    val fontFamily = workSansFontFamily

    // Hidden only when odds is exactly "-"; other placeholders such as "--" still show. The
    // caller's modifier goes to the dotted box while the visibility wrapper gets a plain Modifier.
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

/**
 * AnimatedVisibility with vertical expand and shrink, so hidden content folds up instead of
 * fading.
 */
@Composable
fun Collapsable(visible: Boolean, modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    AnimatedVisibility(visible = visible, modifier = modifier, enter = expandVertically(), exit = shrinkVertically()) {
        content()
    }
}

/**
 * Column with a dashed rounded outline, the title above and the value below, both centred.
 */
@Composable
fun DottedBox(modifier: Modifier = Modifier, odds: String, title: String, titleTextStyle: TextStyle, valueTextStyle: TextStyle) {
    // Outline colour is the surface text colour at 30% alpha, read once before drawing.
    val borderColor = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.3f)
    Column(
        modifier = modifier
            .drawBehind {
                // Drawn behind the content and before padding is applied, so the dashes trace the
                // full box; the pattern is 6 px drawn then 6 px gap with 4 dp corners.
                drawRoundRect(
                    color = borderColor,
                    cornerRadius = CornerRadius(4.dp.toPx()),
                    style = Stroke(width = 1.dp.toPx(), pathEffect = PathEffect.dashPathEffect(floatArrayOf(6f, 6f), 0f))
                )
            }
            .padding(MaterialTheme.spacing.small),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Title first and odds second; the caller supplies both text styles.
        Text(text = title, style = titleTextStyle)
        Text(text = odds, style = valueTextStyle)
    }
}

// Collapsible live-match card: match text, card controls, and the effects for text-to-speech,
// the overlay permission and starting the pinned match service.
@SuppressLint("DiscouragedApi")
@Composable
fun GifDisplayCollapsableCard(
    response: DetailedMatchDataState,
    primaryText: String,
    isDone: Boolean = false,
    secondaryText: String,
    tertiaryText: String,
    weatherLogo: String,
    ttsViewModel: TextToSpeechViewModel,
    onWeatherClicked: () -> Unit,
    pinViewModel: PinnedMatchViewModel = hiltViewModel(),
) {

    var isCollapsed by remember { mutableStateOf(false) } // Start with text displayed
    // Set when a pin tap has overlay permission; the effect at the end waits for it together with
    // pinned match data.
    var startPinMatchService by remember { mutableStateOf(false) }

    val primaryStyle = TextStyle(
        color = MaterialTheme.colorScheme.onSurface,
        fontSize = MaterialTheme.typography.labelLarge.fontSize,
        fontWeight = FontWeight.Medium,
        fontFamily = manropeFontFamily
    )
    val secondaryStyle = TextStyle(
        color = MaterialTheme.colorScheme.background,
        fontSize = MaterialTheme.typography.bodyLarge.fontSize,
        fontWeight = FontWeight.SemiBold,
        fontFamily = manropeFontFamily
    )
    val context = LocalContext.current
    // Pinned match state from the view model, collected with the lifecycle; its data is null until
    // the pin request returns.
    val pinnedMatchState by pinViewModel.response.collectAsStateWithLifecycle()
    val pinnedMatchData: PinnedMatchData? = pinnedMatchState.data

    // Starts muted, so text-to-speech stays silent until the user taps the sound button; the icon
    // follows this flag.
    var isMute by remember { mutableStateOf(true) }
    val volumeIcon = if (isMute) R.drawable.mute else R.drawable.unmute

    // Raises the overlay permission dialog when pinning without the draw-over-apps permission.
    var checkOverlayAllowed by remember { mutableStateOf(false) }




    // On allow the system permission screen is requested and the dialog closes; the user must tap
    // pin again after granting.
    if (checkOverlayAllowed) {
        PermissionDialog(
            body = "We need permission to display the match card over other apps so you won't miss any important match updates.",
            header = "Show on Top",
            onDismiss = { checkOverlayAllowed = false },
            onAllow = {
                requestOverlayPermission(context)
                checkOverlayAllowed = false
            }
        )
    }

    // Card with almost square corners and onSurface content colour; the inner box fills it with
    // onPrimaryFixed.
    Card(
        modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(2.dp),
        colors = CardDefaults.cardColors(
            contentColor = MaterialTheme.colorScheme.onSurface
        ),
    ) {

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(onPrimaryFixed)
        ) {

            // Animation or collapsed text fills the box first; the controls and text below are
            // drawn on top of it.
            GifAsyncImage(primaryText, isDone, isCollapsed = isCollapsed, secondary = secondaryText)

            // GIF Controls (Center End)
            GifCardControls(
                modifier = Modifier.align(Alignment.CenterEnd),
                weatherLogo = weatherLogo,
                isCollapsed = isCollapsed,
                volumeIcon = volumeIcon,
                isMute = isMute,
                onPinClicked = {
                    if (!canDrawOverlays(context)) {
                        // Without overlay permission only the dialog is raised; the pin action
                        // after this if runs in both branches.
                        checkOverlayAllowed = true
                    } else {
                        // Arms the effect at the end so the overlay service starts once pinned
                        // data arrives; SharedPreferencesUtil is also told to start.
                        startPinMatchService = true
                        SharedPreferencesUtil(context).startService()
                    }
                    handlePinMatchAction(response, pinViewModel)
                },
                onSoundClicked = {
                    isMute = !isMute
                },
                onWeatherClicked = onWeatherClicked,
                onCollapsed = {
                    isCollapsed = !isCollapsed
                },
                )

            // Match text, shown only when not collapsed
            if (!isCollapsed) {
                // Text longer than 35 characters makes the tertiary line scroll; for example a
                // 40-character secondary text gives a one-line marquee.
                val primaryTextMarqueeIf = secondaryText.length > 35
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Secondary text at 80% width, centred, at most two lines, in the background
                    // colour so it contrasts with the animation behind it.
                    Text(
                        text = secondaryText,
                        modifier = Modifier
                            .padding(
                                top = MaterialTheme.spacing.small,
                                start = MaterialTheme.spacing.small
                            )
                            .fillMaxWidth(0.8f)
                        ,
                        style = secondaryStyle.copy(textAlign = TextAlign.Center),
                        maxLines = 2
                    )

                    // Tertiary line at 60% width; it scrolls on one line when the secondary text
                    // is long and wraps to two otherwise.
                    Text(
                        text = tertiaryText,
                        modifier = Modifier
                            .padding(
                                top = MaterialTheme.spacing.extraSmall,
                                start = MaterialTheme.spacing.small
                            )
                            .fillMaxWidth(0.6f)
                            .then(
                                if (primaryTextMarqueeIf) Modifier.basicMarquee()
                                else Modifier
                            ),
                        style = secondaryStyle.copy(
                            color = MaterialTheme.colorScheme.background.copy(0.9f),
                            fontSize = MaterialTheme.typography.bodyMedium.fontSize,
                            textAlign = TextAlign.Center
                        ),
                        maxLines = if (primaryTextMarqueeIf) 1 else 2
                    )
                }
            }
            }
    }
    // Speaks an empty string once on entry, presumably to reset the speech engine before real
    // commentary arrives.
    LaunchedEffect(Unit) {
        ttsViewModel.speakText("")
    }

    // Launch TTS whenever text changes
    LaunchedEffect(primaryText, isMute) {
        // Speaks only when unmuted and the text is non-empty and not "done" in any case; it
        // restarts on each text change or mute toggle.
        if (!isMute && primaryText.lowercase() != "done" && primaryText.isNotEmpty())
            // Reads the primary then the secondary text, joined by two spaces.
            ttsViewModel.speakText("$primaryText  $secondaryText")
    }

    // Keyed on both the flag and the data, so it runs when the user taps pin and again when the
    // view model publishes data.
    LaunchedEffect(startPinMatchService, pinnedMatchData) {
        // Acts only when a pin was requested and data exists, so a data update without a tap does
        // nothing.
        if (startPinMatchService && isNotNull(pinnedMatchData)) {
            println("pinnedMatchData :2: $pinnedMatchData")
            // An empty or null error means success and the overlay service starts; otherwise the
            // error is shown as a toast, with a generic message when it is null.
            if (pinnedMatchData?.errorFound.isNullOrEmpty())
                startOverlayService(context, pinnedMatchData)
            else
                showToast(
                    context,
                    pinnedMatchData?.errorFound ?: "Please try again later"
                )
            // Clearing the flag stops a later data update from starting the service again without
            // a new tap.
            startPinMatchService = false // Reset state
        }
    }
}


/**
 * Fixed, non-collapsible commentary card without controls; it always shows the animation and
 * speaks new commentary when unmuted.
 */
@Composable
fun GifDisplayLiveMatchCard(
    primaryText: String,
    isDone: Boolean = false,
    secondaryText: String,
    tertiaryText: String,
    ttsViewModel: TextToSpeechViewModel = hiltViewModel()
) {
    // Semi-bold text in the background colour, so it reads against the onSurface box behind it.
    val secondaryStyle = TextStyle(
        color = MaterialTheme.colorScheme.background,
        fontSize = MaterialTheme.typography.bodyLarge.fontSize,
        fontWeight = FontWeight.SemiBold,
        fontFamily = manropeFontFamily
    )
    // Stays true here because this card has no sound button, so the speech effect below only
    // speaks if the flag is changed.
    var isMute by remember { mutableStateOf(true) }

    Card(
        modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(2.dp),
        colors = CardDefaults.cardColors(
            containerColor = Color.Unspecified,
            contentColor = MaterialTheme.colorScheme.onSurface,
            disabledContainerColor = Color.Unspecified,
            disabledContentColor = Color.Unspecified
        ),
    ) {
        // Box fill is onSurface, unlike the collapsible card which uses onPrimaryFixed.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colorScheme.onSurface)
        ) {
            // Never collapsed, so GifAsyncImage always shows the animation and never the marquee
            // text.
            GifAsyncImage(
                primaryText,
                isDone,
                isCollapsed = false,
                secondary = secondaryText
            )
            // The text column shows when the secondary text is over 35 characters or there is
            // tertiary text; "Four!" with no tertiary text shows no text at all.
            val primaryTextMarqueeIf = secondaryText.length > 35
            if ((primaryTextMarqueeIf || tertiaryText.isNotEmpty())) {

                Column {
                    // softWrap is off, so the secondary text stays on one line even though two
                    // lines are allowed.
                    Text(
                        text = secondaryText,
                        modifier = Modifier
                            .padding(
                                top = MaterialTheme.spacing.small,
                                start = MaterialTheme.spacing.small
                            )
                            .fillMaxWidth(0.8f),
                        style = secondaryStyle.copy(textAlign = TextAlign.Center),
                        maxLines = 2,
                        softWrap = false
                    )

                    // The tertiary line always uses a marquee here, regardless of length.
                    Text(
                        text = tertiaryText,
                        modifier = Modifier
                            .padding(
                                top = MaterialTheme.spacing.extraSmall,
                                start = MaterialTheme.spacing.small
                            )
                            .fillMaxWidth(0.6f)
                            .then(Modifier.basicMarquee()),
                        style = secondaryStyle.copy(
                            color = MaterialTheme.colorScheme.background.copy(0.9f),
                            fontSize = MaterialTheme.typography.bodyMedium.fontSize,
                            textAlign = TextAlign.Center
                        ),
                        maxLines = 1,
                        softWrap = false
                    )
                }
            }
        }
    }

    // Speaks an empty string once when the card enters composition, as the collapsible card does.
    LaunchedEffect(Unit) {
        ttsViewModel.speakText("")
    }

    // Launch TTS whenever text changes
    LaunchedEffect(primaryText, isMute) {
        // Unlike the collapsible card, empty primary text is not filtered out here; only "done" in
        // any case is skipped.
        if (!isMute && primaryText.lowercase() != "done")
            ttsViewModel.speakText("$primaryText  $secondaryText")
    }
}


/**
 * Shows the commentary animation, or a single marquee line of the secondary text when collapsed.
 */
@Composable
fun GifAsyncImage(
    primary: String,
    isDone: Boolean = false,
    contentDesc: String = "",
    isCollapsed: Boolean,
    secondary: String
) {



    val context = LocalContext.current
    // Coil loader whose decoder depends on the API level: ImageDecoderDecoder from Android 9 (API
    // 28) and GifDecoder below it, so animated images play on both.
    val imageLoader = ImageLoader.Builder(context)
        .components {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                add(ImageDecoderDecoder.Factory())
            } else {
                add(GifDecoder.Factory())
            }
        }
        .build()
    // Style for the collapsed marquee line.
    val textStyle = TextStyle(
        color = MaterialTheme.colorScheme.onSurface, // Apply color
        fontSize = MaterialTheme.typography.labelLarge.fontSize, // Apply fontSize
        fontWeight = FontWeight.Medium,
        fontFamily = manropeFontFamily
    )
    // Last resolved animation, passed back so the lookup can take it into account
    var gifUrl by remember { mutableStateOf<Int?>(null) }
    // The animation is looked up from the lowercased commentary, the done flag and the previously
    // resolved animation kept in gifUrl.
    val gif = getAnimationForCommentary(primary.lowercase(), isDone, gifUrl)




    // Stores each newly resolved animation so the next lookup receives it as the previous value.
    LaunchedEffect(gif) {
        gifUrl = gif
    }


    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Expands and shrinks vertically as the card is collapsed or expanded.
        AnimatedVisibility(
            visible = !isCollapsed,
            enter = expandVertically(),
            exit = shrinkVertically()
        ) {
            // Loads the resolved animation at full width and 175 dp high, aligned to the bottom;
            // default_new is shown while loading and on error.
            AsyncImage(
                model = ImageRequest.Builder(context).data(gif).build(),
                contentDescription = contentDesc,
                imageLoader = imageLoader,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(175.dp),
                placeholder = painterResource(R.drawable.default_new),
                error = painterResource(R.drawable.default_new),
                contentScale = ContentScale.FillWidth,
                alignment = Alignment.BottomCenter
            )
        }
        // The collapsed state replaces the animation with a single-line marquee of the secondary
        // text on the card colour.
        if(isCollapsed) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(onPrimaryFixed)
                    .padding(
                        horizontal = MaterialTheme.spacing.medium,
                        vertical = MaterialTheme.spacing.small
                    ),
                contentAlignment = Alignment.CenterStart
            ) {
                // Limited to 70% width so the text does not run under the controls on the right.
                Text(
                    modifier = Modifier
                        .fillMaxWidth(0.7f)
                        .basicMarquee()
                    ,
                    text = secondary,
                    maxLines = 1,
                    style = textStyle,


                    )
            }

        }

    }
}

/**
 * Vertical stack of pin, sound and weather buttons above a collapse arrow; all taps go back to the
 * caller through callbacks.
 */
@Composable
fun GifCardControls(
    modifier: Modifier = Modifier,
    weatherLogo: String,
    isCollapsed: Boolean,
    volumeIcon: Int,
    isMute: Boolean,
    onPinClicked: () -> Unit,
    onSoundClicked: () -> Unit,
    onWeatherClicked: () -> Unit,
    onCollapsed: () -> Unit,
) {
    // Padding on top, end and bottom only, so the column hugs the right edge of the card.
    val padding = Modifier.padding(
        top = MaterialTheme.spacing.small,
        end = MaterialTheme.spacing.small,
        bottom = MaterialTheme.spacing.small
    )
    // Soft circular gradient behind the pin, sound and collapse icons, drawn at 15% alpha so it
    // only tints.
    val shadow = Modifier.background(
        Brush.radialGradient(
            listOf(
                MaterialTheme.colorScheme.primary.copy(alpha = 0.7F),
                MaterialTheme.colorScheme.onPrimary.copy(alpha = 0.6f),
            )
        ),
        shape = CircleShape,
        alpha = 0.15F
    )
    // Shared icon size; pin, sound and collapse add a 1.2 scale, the weather icon does not.
    val iconSize = Modifier.size(
        size = MaterialTheme.size.mediumIconSize
    )
    // Collapse arrow points up while the card is collapsed
    val rotation by animateFloatAsState(
        targetValue = if (isCollapsed) -180f else 0f,
        label = "label"
    )
    val scale = Modifier.scale(1.2f)

    Column(
        modifier = modifier.then(padding),
        verticalArrangement = Arrangement.spacedBy(space = MaterialTheme.spacing.medium),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The three buttons hide while collapsed and fade back in after a 750 ms delay when
        // expanded, once the card has started to grow.
        AnimatedVisibility(
            visible = !isCollapsed,
            enter = fadeIn(
                animationSpec = tween(delayMillis = 750)
            )
        ) {
            Column(
                verticalArrangement = Arrangement.spacedBy(space = MaterialTheme.spacing.medium),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                // Pin button; the caller decides between the permission dialog and starting the
                // pinned service.
                IconButton(
                    onClick = onPinClicked,
                    modifier = iconSize.then(scale)
                ) {
                    pinIcon(shadow)
                }

                IconButton(
                    onClick = onSoundClicked,
                    modifier = iconSize.then(scale)
                ) {
                    // Sound icon receives both the drawable chosen by the caller and the mute
                    // flag.
                    soundIcon(
                        volumeIcon = volumeIcon,
                        modifier = shadow,
                        isMuted = isMute
                    )
                }

                // Weather button showing the condition icon path; it opens the weather sheet in
                // the caller.
                IconButton(
                    onClick = onWeatherClicked,
                    modifier = iconSize
                ) {
                    weatherIcon(weatherLogo)
                }
            }
        }

        Row(
            horizontalArrangement = Arrangement.spacedBy(space = MaterialTheme.spacing.medium),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The arrow rotates by the animated angle; the tint switches to onSurface while
            // collapsed so it stays visible on the plain strip.
            IconButton(
                onClick = onCollapsed,
                modifier = iconSize.then(Modifier.rotate(rotation)).then(scale)
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.collapse_card_arrow),
                    contentDescription = stringResource(R.string.drop_down),
                    modifier = shadow,
                    tint = if (isCollapsed)
                        MaterialTheme.colorScheme.onSurface
                    else MaterialTheme.colorScheme.background.copy(alpha = 0.9f)
                )
            }
        }
    }
}


/**
 * Horizontal list of recent balls, with an empty slot between overs.
 */
@Composable
fun Last24BallsRow(last24Balls : Map<String, String>?) {
    LazyRow(
        horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.extraSmall),
        verticalAlignment = Alignment.CenterVertically
    ) {
        last24Balls?.let { 
            // Flat list of balls with null gaps, built before items() so the LazyRow gets one
            // ordered list.
            val ballsList = mutableListOf<Map.Entry<String, String>?>()
            // Group by over number
            val groupedBalls = last24Balls.entries.groupBy { 
                // The over is the part before the dot; "18.5" groups under 18 and a key that does
                // not parse goes to over 0.
                it.key.substringBefore('.').toIntOrNull() ?: 0 
            }
            
            // groupBy keeps first-seen order, so balls ["18.5","18.6","19.1"] become [18.5, 18.6,
            // null, 19.1].
            groupedBalls.forEach { (overNumber, balls) ->
                ballsList.addAll(balls)
                // Add empty slot (null) after each over except the last one
                if (overNumber != groupedBalls.keys.last()) {
                    ballsList.add(null)
                }
            }

            // Each entry or gap becomes one item; Last24BallItem receives null for a gap.
            items(ballsList) { ball ->
                Last24BallItem(ball)
            }
        }
    }
}

/**
 * Rounded box listing one row per over session, or a placeholder message when the list is null or
 * empty.
 */
@Composable
fun RunsProbabilityBox(
    onlyOversSessions: List<OnlyOversSession>?
) {
    val boxShape = RoundedCornerShape(MaterialTheme.size.small)
    val boxBackgroundColor = darkGray2
    val boxBorderColor = MaterialTheme.colorScheme.onSurface.copy(alpha = .2f)

    val placeholderTextStyle = TextStyle(
        color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f),
        fontSize = MaterialTheme.typography.bodySmall.fontSize,
        fontWeight = FontWeight.Medium,
        fontFamily = manropeFontFamily
    )

    // Computed once and used to choose the placeholder after the rows.
    val isEmpty = onlyOversSessions.isNullOrEmpty()

    // Clip, background and border share one shape; animateContentSize smooths the height as rows
    // are added or removed.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(boxShape)
            .background(boxBackgroundColor, boxShape)
            .border(1.dp, boxBorderColor, boxShape)
            .padding(horizontal = MaterialTheme.spacing.small)
            .animateContentSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // The last row is marked so it draws no divider; with three sessions only the first two
        // get dividers.
        onlyOversSessions?.forEachIndexed { index, onlyOversSession ->
            val over = onlyOversSession.over ?: "--"
            // Missing prices show "0" and a missing over shows "--".
            val lay = onlyOversSession.lay ?: "0"
            val back = onlyOversSession.back ?: "0"
            RunsProbabilityRow(
                over,
                lay,
                back,
                onlyOversSession.rxb,
                index == onlyOversSessions.size - 1
            )
        }

        // Placeholder when no data
        if (isEmpty) {
            // Shown instead of rows when there is no session data.
            Box(modifier = Modifier
                .padding(vertical = MaterialTheme.spacing.medSmall)
                .fillMaxWidth(),
                contentAlignment = Alignment.CenterStart) {
                Text(
                    text = "No session data available.",
                    style = placeholderTextStyle
                )
            }
        }
    }
}

// Row of the live page showing the overs, the back and lay values and the runs and balls text.
@Composable
fun RunsProbabilityRow(
    overs: String, lay: String, back: String, rxb: Rxb?,
    isLast: Boolean
) {
    // Muted 60% style for the over count and the word "overs".
    val lableStyle = TextStyle(
        color = MaterialTheme.colorScheme.onSurface.copy(0.6f),
        fontSize = MaterialTheme.typography.bodySmall.fontSize,
        fontWeight = FontWeight.Medium,
        fontFamily = ManropeFontFamily
    )

    // Back price in Primary400 and lay price in Secondary200, so the two are told apart by colour.
    val backStyle = TextStyle(
        color = Primary400,
        fontSize = MaterialTheme.typography.bodySmall.fontSize,
        fontWeight = FontWeight.Medium,
        fontFamily = ManropeFontFamily
    )

    val layStyle = TextStyle(
        color = Secondary200,
        fontSize = MaterialTheme.typography.bodySmall.fontSize,
        fontWeight = FontWeight.Medium,
        fontFamily = ManropeFontFamily
    )
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Left part holds the overs and prices with weight 1, the right part holds the need text
        // with weight 1.3, split by a tall divider.
        Row(
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Over number and the word "overs" align on their bottom edge; the word is nudged
                // up by 1 dp.
                Row(
                    horizontalArrangement = Arrangement.spacedBy(1.dp), verticalAlignment = Alignment.Bottom
                ) {
                    Text(
                        text = overs,
                        style = lableStyle
                    )
                    Text(
                        modifier = Modifier.padding(bottom = 1.dp),
                        text = "overs",
                        style = lableStyle.copy(
                            fontSize = MaterialTheme.typography.bodySmall.fontSize,
                            fontWeight = FontWeight.Normal
                        )
                    )
                }

                Row(
                    modifier = Modifier.padding(horizontal = MaterialTheme.spacing.smallest),
                    horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically
                ) {
                    // Back is shown before lay, separated by a short 16 dp divider.
                    Text(
                        modifier = Modifier.padding(horizontal = MaterialTheme.spacing.small),
                        text = back,
                        style = backStyle
                    )
                    VerticalDivider(
                        modifier = Modifier
                            .width(1.dp)
                            .height(16.dp)
                    )
                    Text(
                        modifier = Modifier.padding(horizontal = MaterialTheme.spacing.small),
                        text = lay,
                        style = layStyle
                    )
                }
            }

            // Taller divider between the price block and the runs-and-balls text.
            VerticalDivider(
                modifier = Modifier
                    .width(1.dp)
                    .height(32.dp),
            )


            Row(
                modifier = Modifier
                    .padding(horizontal = MaterialTheme.spacing.smallest)
                    .weight(1.3f),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A null rxb or null parts show as 0, for example "Need 0 runs in 0 balls".
                RXBAnnotatedString(
                    "${rxb?.r ?: 0}",
                    "${rxb?.b ?: 0}"
                )
            }


        }
        // The final row skips the divider so the box border closes the list.
        if (!isLast) HorizontalDivider()
    }


}

// Single-line "Need X runs in Y balls" text with the numbers highlighted.
@Composable
fun RXBAnnotatedString(
    runs: String,
    balls: String
) {
    // For runs "12" and balls "18" the text is "Need 12 runs in 18 balls", with both numbers in
    // semi-bold Primary400.
    Text(
        text = buildAnnotatedString {
            append("Need")
            append(" ")
            withStyle(
                style = SpanStyle(
                    color = Primary400,
                    fontSize = MaterialTheme.typography.bodySmall.fontSize,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = manropeFontFamily
                )
            ) {
                append(runs)
            }
            append(" ")
            append("runs in")
            append(" ")
            withStyle(
                style = SpanStyle(
                    color = Primary400,
                    fontSize = MaterialTheme.typography.bodySmall.fontSize,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = manropeFontFamily
                )
            ) {
                append(balls)
            }
            append(" ")
            append("balls")
        },
        maxLines = 1,
        style = TextStyle(
            color = MaterialTheme.colorScheme.onSurface.copy(.6f),
            fontSize = MaterialTheme.typography.bodySmall.fontSize,
            fontWeight = FontWeight.Normal,
            fontFamily = manropeFontFamily
        )
    )
}

// Row of graph buttons; each opens the graphs pager at its own page index.
@Composable
fun ButtonsRow(navController: NavController, matchKey: String, teamsPair: String="", matchFormat:String="", isGrey: Boolean){
    // Icons and labels are resolved once for both buttons.
    val graphsIconGraph = painterResource(id = R.drawable.graph)
    val graphText = stringResource(id = R.string.graph)
    val graphsIconProbability = painterResource(id = R.drawable.probability_graph)
    val probabilityText = stringResource(id = R.string.probability)
    val scrollState = rememberScrollState()
    // Horizontal scroll keeps both buttons reachable on narrow screens.
    Row (
        modifier = Modifier
            .fillMaxWidth()
            .horizontalScroll(scrollState),
        horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.extraSmall),
        verticalAlignment = Alignment.CenterVertically
    ){
        // Page 0 of the graphs pager; for match "m1", pair "IND-AUS" and format "test" the route
        // ends in "/m1/0/IND-AUS/test".
        GraphsIconButton(
            painter = graphsIconGraph,
            text = graphText,
            modifier = Modifier.weight(1f),
            isGrey = isGrey
        ) {
            // launchSingleTop avoids stacking a second copy when the current top destination is
            // the same route.
            navController.navigate(
                route = Screen.GraphsPagerScreen.route + "/" + matchKey + "/" + 0 + "/" + teamsPair + "/" + matchFormat
            ) {
                launchSingleTop = true
            }
        }
        // Greyed layouts get extra space between the two buttons.
        if(isGrey){
            Spacer(modifier = Modifier.width(MaterialTheme.spacing.extraSmall))
        }
        // Same route with page index 1 for the probability graph.
        GraphsIconButton(
            painter = graphsIconProbability,
            text = probabilityText,
            modifier = Modifier.weight(1f),
            isGrey = isGrey
        ) {
            navController.navigate(
                route = Screen.GraphsPagerScreen.route + "/" + matchKey + "/" + 1 + "/" + teamsPair + "/" + matchFormat
            ) {
                launchSingleTop = true
            }
        }
    }
}

/**
 * Outlined "More" button with a gradient-backed icon; the whole row is clickable and at least 40
 * dp tall.
 */
@Composable
fun MoreButton(modifier: Modifier = Modifier, onClick: () -> Unit){
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(size = 8.dp),
        color = Color.Transparent,
        border = BorderStroke(1.dp, MaterialTheme.colorScheme.surface),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 40.dp)
                .height(IntrinsicSize.Max)
                .clickable { onClick() }
                .padding(MaterialTheme.spacing.extraSmall),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.extraSmall)
        ) {
            // Square icon tile with weight 1 beside text with weight 8, so the label takes most of
            // the width.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .aspectRatio(1f)
                    .height(24.dp)
                    .background(
                        brush = Brush.linearGradient(
                            listOf(
                                MaterialTheme.colorScheme.primary300.copy(alpha = .4f),
                                MaterialTheme.colorScheme.primary400.copy(alpha = .4f),
                                MaterialTheme.colorScheme.shadowColor.copy(alpha = .4f),
                            )
                        ),
                        shape = RoundedCornerShape(6.dp)
                    )
                    .padding(MaterialTheme.spacing.extraSmall)
            ){
                Icon(
                    modifier = Modifier.fillMaxSize(),
                    imageVector = Icons.Default.MoreVert,
                    contentDescription = "more",
                    tint = MaterialTheme.colorScheme.onSurface
                )
            }
            Text(
                text = stringResource(id = R.string.more),
                style = TextStyle(
                    fontWeight = MaterialTheme.typography.bodySmall.fontWeight,
                    fontFamily = manropeFontFamily,
                    color = MaterialTheme.colorScheme.onSurface,
                    fontSize = MaterialTheme.typography.bodySmall.fontSize,
                ),
                modifier = Modifier
                    .weight(8f)
                    .padding(MaterialTheme.spacing.nano)
            )
        }
    }
}


/**
 * Compact live layout with two dividers, animated commentary and two graph buttons; the "without
 * highlights" toggle decides what onGraphsClick receives.
 */
@Composable
fun LiveMatchPage(
    matchStats: LiveMatchState,
    modifier: Modifier = Modifier,
    onGraphsClick: (excludedRunSixes: Boolean) -> Unit,
) {

    // Saveable so the highlight toggle survives recreation; it starts with highlighted sixes
    // excluded.
    var excludeHighlightedSixes by rememberSaveable { mutableStateOf(true) }
    // Fixed at false, so the second divider always gets no top padding.
    val isVisible:Boolean = false

    val configuration = LocalConfiguration.current
    // Widths of 600 dp or more count as tablet and get larger divider padding; phones also get a
    // flexible spacer.
    val isTablet = configuration.screenWidthDp >= 600

    Column(
        modifier = modifier
            .padding(horizontal = MaterialTheme.spacing.medium),
        verticalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.medium)
    ) {


        // The caller's modifier is reused on the dividers and the commentary row, each with
        // padding added on top.
        HorizontalDivider(
            color = darkGray,
            modifier = modifier.padding(
                bottom = if (!isTablet) MaterialTheme.spacing.small else MaterialTheme.spacing.large,
            )
        )


        HorizontalDivider(
            color = darkGray,
            modifier = modifier.padding(
                bottom = if (!isTablet) MaterialTheme.spacing.small else MaterialTheme.spacing.large,
                top = if(isVisible)MaterialTheme.spacing.medium else MaterialTheme.spacing.none
            )
        )



        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.small),
            modifier = modifier.align(Alignment.CenterHorizontally)
        ) {
            // Blank commentary composes nothing; otherwise new commentary cross-fades in over the
            // old text.
            when (matchStats.commentary.isNotBlank()) {
                false -> {}

                true -> {
                    AnimatedContent(
                        targetState = matchStats.commentary,
                        transitionSpec = {
                            fadeIn() togetherWith fadeOut()
                        },
                        label = "commentary_transition"
                    ) { commentary ->
                        Text(
                            text = commentary,
                            style = MaterialTheme.typography.bodyMedium.copy(
                                fontWeight = FontWeight.Bold
                            ),
                        )
                    }
                }
            }
        }

        // On phones the weighted spacer takes the free height and pushes the buttons to the
        // bottom; this needs a bounded parent height.
        if (!isTablet) Spacer(Modifier.weight(1f))

        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.medium),
            modifier = Modifier.align(Alignment.CenterHorizontally)
        ) {

            // Opens the graphs with the current exclusion flag; it appears greyed while sixes are
            // included.
            GraphsIconButton(
                painter = painterResource(R.drawable.info_outline),
                text = stringResource(R.string.graphs),
                modifier = Modifier
                    .weight(1f),
                onClick = {
                    onGraphsClick(excludeHighlightedSixes)
                },
                isGrey = !excludeHighlightedSixes,
            )

            // Toggles the flag; it looks enabled only when some run event scored 6, for example a
            // list with runs 1, 4 and 6.
            GraphsIconButton(
                painter = painterResource(R.drawable.ic_wicket),
                text = stringResource(R.string.without_highlights),
                modifier = Modifier
                    .weight(1f),
                enabled = matchStats.runsEvents.any { it.runs == 6 },
                isGrey = !excludeHighlightedSixes,
                onClick = {
                    excludeHighlightedSixes = !excludeHighlightedSixes
                }
            )
        }


    }
}




/**
 * Clickable rounded chip with an icon and label; enabled sets the tint, isGrey picks the
 * background.
 */
@Composable
private fun GraphsIconButton(
    painter: Painter,
    text: String,
    modifier: Modifier,
    enabled: Boolean = true,
    isGrey: Boolean ,
    onClick: () -> Unit = {}
){

    // Disabled draws the icon and text at 40% alpha; the clickable below still calls onClick
    // either way.
    val color = if(enabled)MaterialTheme.colorScheme.onSurface else MaterialTheme.colorScheme.onSurface.copy(
        alpha = 0.4f)

    val textStyle = TextStyle(
        color = color,
        fontSize = MaterialTheme.typography.bodySmall.fontSize,
        fontWeight = FontWeight.Medium,
        fontFamily = manropeFontFamily
    )
    val shape = RoundedCornerShape(MaterialTheme.size.small)
    val borderStroke = BorderStroke(
        width = 1.dp, color = Color.DarkGray.copy(alpha = 0.4f)
    )

    // The caller's modifier is applied after the chip's own padding, so size or weight from the
    // caller wraps the whole chip.
    Box(
        contentAlignment = Alignment.Center,
        modifier = Modifier
            .clip(shape)
            .background(if (!isGrey)darkGray2 else Color.DarkGray.copy(alpha = 0.3f), shape)
            .then(Modifier.border(borderStroke, shape))
            .clickable(onClick = onClick)
            .padding(
                PaddingValues(
                    horizontal = MaterialTheme.spacing.small,
                    vertical = MaterialTheme.spacing.small
                )
            )
            .then(modifier)
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.small)
        ) {
            Icon(
                painter = painter,
                contentDescription = text,
                modifier = Modifier.size(MaterialTheme.size.smallestIconSize),
                tint = color
            )
            Text(
                text = text,
                modifier = Modifier,
                style = textStyle
            )
        }
    }
}




/**
 * One rounded strip with three columns: team A, draw and team B, each with lay and back prices.
 */
@Composable
fun TestProbabilityOdds(marketData: MarketData) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(MaterialTheme.size.small))
            .background(darkGray2, RoundedCornerShape(MaterialTheme.size.small))
            .border(
                1.dp,
                MaterialTheme.colorScheme.onSurface.copy(alpha = 0.2f),
                RoundedCornerShape(MaterialTheme.size.small)
            )
            .padding(
                horizontal = MaterialTheme.spacing.medium,
                vertical = MaterialTheme.spacing.small
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Label uses the short name, then the full name, then an empty string; missing prices
        // become empty strings.
        LayBackColumn(
            team = marketData.odds?.teamA?.shortName ?: marketData.odds?.teamA?.name.orEmpty(),
            lay = marketData.odds?.teamA?.lay.orEmpty(), back = marketData.odds?.teamA?.back.orEmpty()
        )

        // The fixed label "Draw" also makes LayBackColumn use its plain style.
        LayBackColumn(
            team = "Draw",
            lay = marketData.odds?.draw?.lay.orEmpty(), back = marketData.odds?.draw?.back.orEmpty()
        )

        LayBackColumn(
            team = marketData.odds?.teamB?.shortName ?: marketData.odds?.teamB?.name.orEmpty(),
            lay = marketData.odds?.teamB?.lay.orEmpty(), back = marketData.odds?.teamB?.back.orEmpty()
        )

    }
}

/**
 * Team label above a lay and back box pair; the label is accented unless it is exactly "Draw".
 */
@Composable
fun LayBackColumn(
    modifier: Modifier = Modifier,
    team : String,
    lay : String,
    back : String,
) {
    val teamTextStyle = TextStyle(
        color = MaterialTheme.colorScheme.onSurface,
        fontSize = MaterialTheme.typography.bodySmall.fontSize,
        fontWeight = FontWeight.Medium,
        fontFamily = manropeFontFamily
    )

    val teamPriceTextStyle = TextStyle(
        color = primary400,
        fontSize = MaterialTheme.typography.bodySmall.fontSize,
        fontWeight = FontWeight.Medium,
        fontFamily = manropeFontFamily
    )
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally

    ) {
        Text(
            text = team,
            style = if(team == "Draw") teamTextStyle else teamPriceTextStyle
        )
        Spacer(modifier = Modifier.height(MaterialTheme.spacing.small))
        Row(
        ) {
            // LayBackBoxes draws the pair at the small icon size.
            LayBackBoxes(
                lay = lay,
                back = back ,
                size = MaterialTheme.size.defaultSmallIconSize
            )
        }
    }
}

// Shows the back and lay values side by side, each in its own coloured box.
@Composable
fun LiveLayBackBoxes(
    lay: String,
    back: String,
    spacing: Dp = MaterialTheme.spacing.medSmall
){
    // Back price in a primary700 square; the boxes are emitted straight into the caller's layout,
    // so the caller must be a Row for them to sit side by side.
    Box(
        contentAlignment = Alignment.Center,
        modifier = Modifier
            .clip(RoundedCornerShape(MaterialTheme.size.smallest))
            .size(MaterialTheme.size.defaultSmallIconSize)
            .background(primary700),
    ){
        Text(
            text = back,
            style = TextStyle(
                color = MaterialTheme.colorScheme.onBackground,
                fontSize = MaterialTheme.typography.labelSmall.fontSize,
                fontWeight = FontWeight.Normal,
                fontFamily = manropeFontFamily
            )
        )
    }

    // Horizontal gap between the two boxes, medSmall by default.
    Spacer(modifier = Modifier.width(spacing))

    // Lay price in a backRed square of the same size.
    Box(
        contentAlignment = Alignment.Center,
        modifier = Modifier
            .clip(RoundedCornerShape(MaterialTheme.size.smallest))
            .size(MaterialTheme.size.defaultSmallIconSize)
            .background(backRed),
    ){
        Text(
            text = lay,
            style = TextStyle(
                color = MaterialTheme.colorScheme.onBackground,
                fontSize = MaterialTheme.typography.labelSmall.fontSize,
                fontWeight = FontWeight.Normal,
                fontFamily = manropeFontFamily
            )
        )
    }
}

/**
 * Bordered batsman card: title header, striker and non-striker rows, and a partnership and last
 * wicket footer.
 */
@Composable
private fun BatsmanRuns(
    striker: Striker?,
    nonstriker: Nonstriker?,
    currentPartnership: String,
    lastWicket: String,
    matchKey: String,
    currentInnings: String,
    navController: NavController
){
    BaseInformativeFields(
        modifier = Modifier.border(1.dp, MaterialTheme.colorScheme.onSurface.copy(alpha = 0.2f), RoundedCornerShape(MaterialTheme.size.small)),
        header = { Text(text = stringResource(id = R.string.batsman)) },
        body = { BatsmanBody(striker, nonstriker, matchKey, currentInnings, navController) },
        footer = { BatsmanFooter(currentPartnership, lastWicket) }
    )
}


/**
 * Column titles for the batsman table; the weights 3 and 3.5, with four columns of weight 1 and
 * one of 1.3, match BatsmanField so columns line up.
 */
@Composable
internal fun BatsmanHeader() {
    val shape = RoundedCornerShape(topStart = MaterialTheme.size.small, topEnd = MaterialTheme.size.small)

    val textStyle = TextStyle(
        color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f),
        fontSize = MaterialTheme.typography.labelSmall.fontSize,
        fontFamily = manropeFontFamily,
        textAlign = TextAlign.Center
    )

    // Only the top corners are rounded; clip, border and background share that shape.
    Row(
        modifier = Modifier
            .padding(horizontal = MaterialTheme.spacing.default)
            .fillMaxWidth()
            .clip(shape)
            .border(
                width = Dp.Hairline,
                color = MaterialTheme.colorScheme.background,
                shape = shape
            )
            .background(
                color = darkGray4,
            )
            .padding(vertical = MaterialTheme.spacing.small),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ){
        Row(
            modifier = Modifier.weight(3f),
            verticalAlignment = Alignment.Top
        ){
            Text(
                text = stringResource(R.string.batsman),
                modifier = Modifier
                    .padding(start = MaterialTheme.spacing.small)
                    .fillMaxWidth(),
                textAlign = TextAlign.Start,
                style = textStyle
            )
        }

        Row(
            modifier = Modifier.weight(3.5f),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Top
        ){
            Text(
                text = stringResource(R.string.runs),
                modifier = Modifier.weight(1f),
                textAlign = TextAlign.Center,
                style = textStyle
            )
            Text(
                text = stringResource(R.string.balls),
                modifier = Modifier.weight(1f),
                textAlign = TextAlign.Center,
                style = textStyle
            )
            Text(
                text = stringResource(R.string.four_s),
                modifier = Modifier.weight(1f),
                textAlign = TextAlign.Center,
                style = textStyle
            )
            Text(
                text = stringResource(R.string.six_s),
                modifier = Modifier.weight(1f),
                textAlign = TextAlign.Center,
                style = textStyle
            )
            Text(
                text = stringResource(R.string.sr),
                modifier = Modifier.weight(1.3f),
                textAlign = TextAlign.Center,
                style = textStyle
            )
        }
    }
}

/**
 * One batsman row with tappable name, stats icon, fours and sixes; each tap opens its own bottom
 * sheet or navigates.
 */
@Composable
fun BatsmanField(
    name: String?,
    runs: String,
    balls: String,
    fourS: String,
    sixS: String,
    sr: String,
    isLastItem: Boolean,
    bottomSheetState: SheetState,
    windowInsets: WindowInsets,
    striker: Striker?,
    nonStriker: Nonstriker?,
    isStriker: Boolean,
    matchKey: String,
    currentInnings:String,
    navController: NavController
) {
    // The last row gets rounded bottom corners; earlier rows use the default size and a divider
    // below.
    val roundedDefault = if (isLastItem) MaterialTheme.size.small else MaterialTheme.size.default
    val midTextStyle = TextStyle(
        color = MaterialTheme.colorScheme.onSurface,
        fontSize = MaterialTheme.typography.labelMedium.fontSize,
        fontFamily = manropeFontFamily,
        textDecoration = TextDecoration.Underline,
        textAlign = TextAlign.Center
    )
    val defaultTextStyle = TextStyle(
        color = MaterialTheme.colorScheme.onSurface,
        fontSize = MaterialTheme.typography.labelMedium.fontSize,
        fontFamily = manropeFontFamily,
        textAlign = TextAlign.Center
    )
    val accentedTextStyle = TextStyle(
        color = primary300,
        fontSize = MaterialTheme.typography.labelMedium.fontSize,
        fontWeight = FontWeight.Medium,
        fontFamily = manropeFontFamily,
        textDecoration = TextDecoration.Underline,
        textAlign = TextAlign.Center
    )
    // Separate flags for the stats sheet and the boundary sheet, local to this row.
    var showBatsmanBottomSheet by remember { mutableStateOf(false) }
    var showPlayer4or6BottomSheet by remember { mutableStateOf(false) }
    // Tells the boundary sheet whether fours (true) or sixes (false) were tapped
    var fourClick by remember { mutableStateOf(false) }
    // Shared by the name click so tapping the name shows no ripple.
    val interactionSource = remember { MutableInteractionSource() }

    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clip(
                    RoundedCornerShape(
                        0.dp,0.dp, roundedDefault, roundedDefault
                    )
                ).background(MaterialTheme.colorScheme.background)
                .padding(
                    horizontal = MaterialTheme.spacing.smallest,
                    vertical = MaterialTheme.spacing.small
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                Modifier.weight(3f), Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // The name scrolls after a 5 s delay when too long, and tapping it opens
                        // the player detail screen with the name appended to the route.
                        Text(
                            text = name ?: "",
                            modifier = Modifier
                                .padding(
                                    start = MaterialTheme.spacing.small,
                                    end = MaterialTheme.spacing.small
                                )
                                .basicMarquee(repeatDelayMillis = 5000)
                                .clickable(interactionSource = interactionSource, indication = null) {
                                    navController.navigate(Screen.PlayerDetailedScreen.route + "/" + name)
                                },
                            textAlign = TextAlign.Start,
                            maxLines = 1,
                            style = midTextStyle
                        )
                        // Stats icon opens the batsman stats sheet for this player.
                        Icon(
                            painter = painterResource(id = R.drawable.stats_final),
                            contentDescription = "player stats",
                            modifier = Modifier
                                .size(MaterialTheme.size.medium)
                                .clickable {
                                    showBatsmanBottomSheet = true
                                },
                            tint = secondary200
                        )
                    }
                }


            }
            Row(
                modifier = Modifier.weight(3.5f),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically,

                ) {
                Text(
                    text = runs,
                    modifier = Modifier
                        .weight(1f),
                    textAlign = TextAlign.Center,
                    style = defaultTextStyle,
                )
                Text(
                    text = balls,
                    modifier = Modifier
                        .weight(1f),
                    textAlign = TextAlign.Center,
                    style = defaultTextStyle,
                )
                Row(
                    modifier = Modifier
                        .weight(1f),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Tapping the fours opens the boundary sheet with fourClick true; the sixes
                    // cell opens it with false.
                    Text(
                        text = fourS,
                        modifier = Modifier.clickable {
                            showPlayer4or6BottomSheet = true
                            fourClick = true
                        },
                        textAlign = TextAlign.Center,
                        style = accentedTextStyle,
                    )
                }
                Row(
                    modifier = Modifier
                        .weight(1f),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = sixS,
                        modifier = Modifier.clickable {
                            showPlayer4or6BottomSheet = true
                            fourClick = false
                        },
                        textAlign = TextAlign.Center,
                        style = accentedTextStyle,
                    )
                }
                // Strike rate goes through formatToDecimalPlaces and scrolls when it overflows its
                // 1.3 weight.
                Text(
                    text = sr.formatToDecimalPlaces(),
                    textAlign = TextAlign.Center,
                    style = defaultTextStyle,
                    modifier = Modifier
                        .weight(1.3f)
                        .basicMarquee(repeatDelayMillis = 5000),
                    maxLines = 1
                )
            }
        }
        // Divider only between rows; the final row relies on the card border.
        if (!isLastItem) {
            CustomDivider()
        }

    }
    // The boundary sheet needs both batsmen and the striker flag to pick whose data to load.
    AnimatedVisibility(
        visible = showPlayer4or6BottomSheet,
    ) {
        ModalBottomSheet(
            onDismissRequest = { showPlayer4or6BottomSheet = !showPlayer4or6BottomSheet },
            modifier = Modifier
                .navigationBarsPadding()
                .imePadding(),
            sheetState = bottomSheetState,

            containerColor = bottomSheetColor,
            windowInsets = windowInsets

        ) {
            BatsmanFieldSheetContent(
                isStriker = isStriker,
                striker = striker,
                nonStriker = nonStriker,
                matchKey = matchKey,
                fourClick = fourClick
            )
        }
    }

    AnimatedVisibility(
        visible = showBatsmanBottomSheet
    ) {
        ModalBottomSheet(
            onDismissRequest = { showBatsmanBottomSheet = !showBatsmanBottomSheet },
            modifier = Modifier
                .navigationBarsPadding()
                .imePadding(),
            sheetState = bottomSheetState,
            containerColor = bottomSheetColor,
            windowInsets = windowInsets

        ) {
            // Stats sheet receives the name, the innings code and the runs value as its subsId
            // argument.
            BatsmanFieldBatsmanSheetContent(
                name = name,
                subsId = runs,
                matchKey = matchKey,
                currentInnings = currentInnings
            )
        }
    }
}

// Batsman body layout that shows the striker and non-striker cards, or an empty message
// when neither has a full name.
@Composable
fun BatsmanBody(
    striker: Striker?,
    nonstriker: Nonstriker?,
    matchKey: String,
    currentInnings: String,
    navController: NavController
) {
    // Emptiness is judged by fullname, while the rows show the trimmed short name.
    val isStrikerNameEmpty = striker?.fullname.isNullOrBlank()
    val isNonStrikerNameEmpty = nonstriker?.fullname.isNullOrBlank()

    // Debug logging of both batsmen on every composition.
    Log.d("APP_TAG", "striker_tag\n striker: ${striker}")
    Log.d("APP_TAG", "nonStriker_tag\n nonStriker: ${nonstriker}")

    val batsmanEmptyTextStyle = TextStyle(
        color = MaterialTheme.colorScheme.onSurface,
        fontSize = MaterialTheme.typography.labelSmall.fontSize,
        fontFamily = manropeFontFamily,
        textAlign = TextAlign.Center
    )

    // IME insets and one sheet state shared by both batsman rows, so their sheets lift above the
    // keyboard.
    val windowInsets = WindowInsets.ime
    val bottomSheetState = rememberModalBottomSheetState(true)


    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        striker?.let {
            // The striker row is the last row when the non-striker has no name, which gives it
            // rounded corners and no divider.
            AnimatedVisibility(visible = isStrikerNameEmpty.not()) {
                BatsmanField(
                    name = striker.name?.trim(),
                    runs = striker.batting?.runs ?: "-",
                    balls = striker.batting?.balls ?: "-",
                    fourS = striker.batting?.fours ?: "-",
                    sixS = striker.batting?.sixes ?: "-",
                    sr = striker.batting?.strike_rate ?: "-",
                    isLastItem = isNonStrikerNameEmpty,
                    bottomSheetState = bottomSheetState,
                    windowInsets = windowInsets,
                    striker = striker,
                    nonStriker = nonstriker,
                    isStriker = true,
                    matchKey = matchKey,
                    currentInnings = currentInnings,
                    navController = navController
                )
            }
        }
        nonstriker?.let {
            AnimatedVisibility(visible = isNonStrikerNameEmpty.not()) {
                // The non-striker row is always the last row.
                BatsmanField(
                    name = nonstriker.name?.trim(),
                    runs = nonstriker.batting?.runs ?: "-",
                    balls = nonstriker.batting?.balls ?: "-",
                    fourS = nonstriker.batting?.fours ?: "-",
                    sixS = nonstriker.batting?.sixes ?: "-",
                    sr = nonstriker.batting?.strike_rate ?: "-",
                    isLastItem = true,
                    bottomSheetState = bottomSheetState,
                    windowInsets = windowInsets,
                    striker = striker,
                    nonStriker = nonstriker,
                    isStriker = false,
                    matchKey = matchKey,
                    currentInnings = currentInnings,
                    navController = navController
                )
            }
        }
        // The empty message appears only when neither batsman has a full name.
        AnimatedVisibility(visible = isStrikerNameEmpty && isNonStrikerNameEmpty) {
            Text(
                modifier = Modifier
                    .background(MaterialTheme.colorScheme.background)
                    .padding(MaterialTheme.spacing.small, MaterialTheme.spacing.small),
                text = stringResource(R.string.batsman_empty),
                style = batsmanEmptyTextStyle
            )
        }
    }
}


@Composable
fun BatsmanFooter(
    currentPartnership: String?,
    lastWicket: String?,

    ) {
    // Corner size and border colour are shared by the clip, border and background below.
    val smallCorner = MaterialTheme.size.small
    val strokeColor = MaterialTheme.colorScheme.background
    // Only the bottom corners are rounded; the same shape is used for clip and border
    val footerShape = RoundedCornerShape(
        bottomStart = smallCorner,
        bottomEnd = smallCorner
    )
    // Partnership on the left and last wicket on the right, pushed apart by SpaceBetween.
    Row(
        modifier = Modifier
            .padding(horizontal = MaterialTheme.spacing.default)
            .fillMaxWidth()
            .clip(footerShape)
            .border(Dp.Hairline, strokeColor, footerShape)
            .background(darkGray4)
            .padding(MaterialTheme.spacing.small),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {

        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {

            Text(
                "${stringResource(R.string.partnership)} ",
                color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.60f),
                style = TextStyle(
                    color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.60f),
                    fontSize = MaterialTheme.typography.labelSmall.fontSize,
                    fontFamily = manropeFontFamily,
                    textAlign = TextAlign.Center
                )
            )
            // A null partnership shows "0(0)"; this page passes an empty string instead of null.
            Text(
                text = "${if (currentPartnership == null) "0(0)" else currentPartnership}",
                color = primary400,
                style = TextStyle(
                    color = primary400,
                    fontSize = MaterialTheme.typography.labelSmall.fontSize,
                    fontWeight = FontWeight.Medium,
                    fontFamily = manropeFontFamily,
                    textAlign = TextAlign.Center
                )
            )
        }
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {

            Text(
                "${stringResource(R.string.lastWicket)} ",
                color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.60f),
                style = TextStyle(
                    color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.60f),
                    fontSize = MaterialTheme.typography.labelSmall.fontSize,
                    fontFamily = manropeFontFamily,
                    textAlign = TextAlign.Center
                )
            )
            // A null last wicket shows "--".
            Text(
                text = "${if (lastWicket == null) "--" else lastWicket}",
                color = primary400,
                style = TextStyle(
                    color = primary400,
                    fontSize = MaterialTheme.typography.labelSmall.fontSize,
                    fontWeight = FontWeight.Medium,
                    fontFamily = manropeFontFamily,
                    textAlign = TextAlign.Center
                )
            )
        }
    }




}

// Bordered card with the bowlers table as body and the fall of wickets as footer.
@Composable
private fun BowlerOvers(
    fallOfWickets: List<String>,
    bowler: Bowler?,
    lastBowler: LastBowler?,
    matchKey: String,
    currentInnings: String,
    currentFowInnings: String,
    currentTeam: String,
    navController: NavController
) {
    // The header slot is empty, so the card starts straight with the bowler rows; the footer comes
    // in the trailing lambda.
    BaseInformativeFields(
        modifier = Modifier
            .border(
                1.dp,
                color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.2f),
                RoundedCornerShape(MaterialTheme.size.small)
            ),
        header = {
        },
        body = {
            BowlersBody(bowler, lastBowler, matchKey, currentInnings, navController)
        }) {
        // Passes the bare innings number, match key, team code and wicket list to the footer.
        BowlerFooter(currentFowInnings, matchKey, currentTeam, fallOfWickets)
    }
}

// Header row of the bowlers table; the column titles are shown only when the table is not empty.
@Composable
internal fun BowlersHeader(isEmpty: Boolean) {
    // Same muted label style as the batsman header.
    val headerStyle = TextStyle(
        color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f),
        textAlign = TextAlign.Center,
        fontSize = MaterialTheme.typography.labelSmall.fontSize,
        fontFamily = manropeFontFamily,
    )

    val headerShape = RoundedCornerShape(
        topStart = MaterialTheme.size.small,
        topEnd = MaterialTheme.size.small
    )
    val headerBorderColor = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.1f)

    // Rounded top strip with a faint border over 40% dark gray.
    Row(
        modifier = Modifier
            .padding(horizontal = MaterialTheme.spacing.default)
            .fillMaxWidth()
            .clip(headerShape)
            .border(
                width = Dp.Hairline,
                color = headerBorderColor,
                shape = headerShape
            )
            .background(Color.DarkGray.copy(alpha = 0.4f))
            .padding(
                horizontal = MaterialTheme.spacing.smallest,
                vertical = MaterialTheme.spacing.small
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Row(
            modifier = Modifier
                .weight(3f),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            Text(
                text = stringResource(R.string.bowlers),
                modifier = Modifier
                    .padding(start = MaterialTheme.spacing.small)
                    .fillMaxWidth(),
                textAlign = TextAlign.Start,
                style = headerStyle
            )
        }
        // With no bowlers only the "Bowlers" title is shown and the stat column titles are left
        // out.
        if (!isEmpty) {
            Row(
                modifier = Modifier
                    .weight(3.5f),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.SpaceEvenly
            ) {
                // Five stat columns of equal weight: overs, maidens, runs, wickets and economy.
                Text(
                    text = stringResource(R.string.overs),
                    modifier = Modifier.weight(1f),
                    textAlign = TextAlign.Center,
                    style = headerStyle
                )
                Text(
                    text = stringResource(R.string.bowler_m),
                    modifier = Modifier.weight(1f),
                    textAlign = TextAlign.Center,
                    style = headerStyle
                )
                Text(
                    text = stringResource(R.string.bowler_r),
                    modifier = Modifier.weight(1f),
                    textAlign = TextAlign.Center,
                    style = headerStyle
                )
                Text(
                    text = stringResource(R.string.bowler_w),
                    modifier = Modifier.weight(1f),
                    textAlign = TextAlign.Center,
                    style = headerStyle
                )
                Text(
                    text = stringResource(R.string.er),
                    modifier = Modifier.weight(1f),
                    textAlign = TextAlign.Center,
                    style = headerStyle
                )
            }
        }
    }
}

/*
 * Lays out the current bowler and last bowler panels, or an empty-state text
 * when neither bowler has a name.
 */
@Composable
fun BowlersBody(
    bowler: Bowler?,
    lastBowler: LastBowler?,
    matchKey: String,
    currentInnings: String,
    navController: NavController
) {


    // Emptiness is judged by fullname, while the rows display the trimmed short name.
    val bowlerEmpty = bowler?.fullname.isNullOrBlank()
    val lastBowlerEmpty = lastBowler?.fullname.isNullOrBlank()
    // Debug logging of both bowler names on every composition.
    Log.d("BOWLERS", "bowler_tag\n bowler: ${bowler?.name}")
    Log.d("BOWLERS", "lastBowler_tag\n lastBowler: ${lastBowler?.name}")



    val emptyStyle = TextStyle(
        color = MaterialTheme.colorScheme.onSurface,
        fontSize = MaterialTheme.typography.labelSmall.fontSize,
        fontFamily = manropeFontFamily,
        textAlign = TextAlign.Center
    )


    val windowInsets = WindowInsets.ime


    // One sheet state shared by both bowler rows, opening fully without a partial step.
    val bottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)


    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,

        ) {
        bowler?.let {
            // The current bowler row is the last row when the previous bowler has no name.
            AnimatedVisibility(visible = !bowlerEmpty) {
                val name = bowler.name?.trim()
                // Missing bowling figures show "--"; the economy value is then formatted by
                // BowlerField.
                val overs = bowler.bowling?.overs ?: "--"
                val maidens = bowler.bowling?.maiden_overs ?: "--"
                val runs = bowler.bowling?.runs ?: "--"
                val wickets = bowler.bowling?.wickets ?: "--"
                val economy = bowler.bowling?.economy ?: "--"


                BowlerField(
                    currentInnings = currentInnings,
                    matchKey = matchKey,
                    name = name,
                    overs = overs,
                    bowlerM = maidens,
                    bowlerR = runs,
                    bowlerW = wickets,
                    er = economy,
                    bottomSheetState = bottomSheetState,
                    windowInsets = windowInsets,
                    isLastItem = lastBowlerEmpty,
                    lastBowler = lastBowler,
                    bowler = bowler,
                    isBowler = true,
                    navController = navController
                )

            }
        }
        lastBowler?.let {
            // The previous bowler row is always the last row.
            AnimatedVisibility(visible = !lastBowlerEmpty) {
                val name = lastBowler.name?.trim()
                val overs = lastBowler.bowling?.overs ?: "--"
                val maidens = lastBowler.bowling?.maiden_overs ?: "--"
                val runs = lastBowler.bowling?.runs ?: "--"
                val wickets = lastBowler.bowling?.wickets ?: "--"
                val economy = lastBowler.bowling?.economy ?: "--"

                BowlerField(
                    currentInnings = currentInnings,
                    matchKey = matchKey,
                    name = name,
                    overs = overs,
                    bowlerM = maidens,
                    bowlerR = runs,
                    bowlerW = wickets,
                    er = economy,
                    bottomSheetState = bottomSheetState,
                    windowInsets = windowInsets,
                    isLastItem = true,
                    lastBowler = lastBowler,
                    bowler = bowler,
                    isBowler = false,
                    navController = navController
                )
            }
        }
        // Shown only when neither bowler has a full name.
        AnimatedVisibility(visible = bowlerEmpty && lastBowlerEmpty) {
            Text(
                text = stringResource(R.string.bowlers_empty),
                modifier = Modifier
                    .background(MaterialTheme.colorScheme.background)
                    .padding(
                        horizontal = MaterialTheme.spacing.small,
                        vertical = MaterialTheme.spacing.small
                    ),
                style = emptyStyle
            )
        }
    }
}

/**
 * One bowler row with tappable name, stats icon, runs and wickets; each tap opens its own sheet or
 * the player screen.
 */
@OptIn(ExperimentalFoundationApi::class, ExperimentalMaterial3Api::class)
@Composable
fun BowlerField(
    currentInnings: String,
    matchKey: String,
    name: String?,
    overs: String,
    bowlerM: String,
    bowlerR: String,
    bowlerW: String,
    er: String,
    bottomSheetState: SheetState,
    windowInsets: WindowInsets,
    isLastItem: Boolean,
    lastBowler: LastBowler?,
    bowler: Bowler?,
    isBowler: Boolean,
    navController: NavController
) {
    // Rounded bottom corners only for the last row, matching the batsman table.
    val bowlerDimens = if (isLastItem) MaterialTheme.size.small else MaterialTheme.size.default

    val currentPlayerTextStyle = TextStyle(
        color = MaterialTheme.colorScheme.onSurface,
        fontSize = MaterialTheme.typography.labelMedium.fontSize,
        fontFamily = manropeFontFamily,
        textDecoration = TextDecoration.Underline,
        textAlign = TextAlign.Center,
    )

    val playerRuns4sTextStyle = TextStyle(
        color = MaterialTheme.colorScheme.onSurface,
        fontSize = MaterialTheme.typography.labelMedium.fontSize,
        fontFamily = manropeFontFamily,
        textAlign = TextAlign.Center
    )

    val runsClickableTextStyle = TextStyle(
        color = primary300,
        fontSize = MaterialTheme.typography.labelMedium.fontSize,
        fontWeight = FontWeight.Medium,
        fontFamily = manropeFontFamily,
        textDecoration = TextDecoration.Underline,
        textAlign = TextAlign.Center
    )
    // Local flags for the stats sheet and the runs or wickets sheet of this row.
    var showBowlerBottomSheet by remember { mutableStateOf(false) }
    var showPlayer4or6BottomSheet by remember { mutableStateOf(false) }
    // True when the runs cell opened the sheet, false when the wickets cell did
    var runsClicked by remember { mutableStateOf(false) }
    val interactionSource = remember { MutableInteractionSource() }

    // ---------- MAIN ROW ----------
    Column {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clip(
                    RoundedCornerShape(
                        topStart = 0.dp,
                        topEnd = 0.dp,
                        bottomStart = bowlerDimens,
                        bottomEnd = bowlerDimens
                    )
                )
                .background(MaterialTheme.colorScheme.background)
                .padding(
                    horizontal = MaterialTheme.spacing.smallest,
                    vertical = MaterialTheme.spacing.small
                ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Row(
                modifier = Modifier.weight(3f),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = name ?: "",
                    modifier = Modifier
                        .padding(start = MaterialTheme.spacing.small, end = MaterialTheme.spacing.small)
                        .basicMarquee(repeatDelayMillis = 5000)
                        .clickable(interactionSource = interactionSource, indication = null) {
                            // Tapping the name opens the player detail screen with the name
                            // appended to the route.
                            navController.navigate(Screen.PlayerDetailedScreen.route + "/" + name)
                        },
                    textAlign = TextAlign.Start,
                    maxLines = 1,
                    style = currentPlayerTextStyle
                )
                Icon(
                    painter = painterResource(R.drawable.stats_final),
                    contentDescription = "player stats",
                    modifier = Modifier
                        .size(MaterialTheme.size.medium)
                        .clickable {
                            // Opens the stats sheet for this bowler.
                            showBowlerBottomSheet = true
                        },
                    tint = secondary200
                )
            }

            Row(
                modifier = Modifier.weight(3.5f),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically
            ) {

                Text(
                    text = overs,
                    modifier = Modifier.weight(1f),
                    textAlign = TextAlign.Center,
                    style = playerRuns4sTextStyle
                )
                Text(
                    text = bowlerM,
                    modifier = Modifier.weight(1f),
                    textAlign = TextAlign.Center,
                    style = playerRuns4sTextStyle
                )
                Row(
                    modifier = Modifier.weight(1f),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = bowlerR,
                        modifier = Modifier.clickable {
                            // Runs and wickets share one sheet; the runs tap sets runsClicked
                            // true, the wickets tap sets it false.
                            showPlayer4or6BottomSheet = true
                            runsClicked = true
                        },
                        textAlign = TextAlign.Center,
                        style = runsClickableTextStyle
                    )
                }
                Row(
                    modifier = Modifier.weight(1f),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = bowlerW,
                        modifier = Modifier.clickable {
                            showPlayer4or6BottomSheet = true
                            runsClicked = false
                        },
                        textAlign = TextAlign.Center,
                        style = runsClickableTextStyle
                    )
                }

                // Economy rate goes through formatToDecimalPlaces before display.
                Text(
                    text = er.formatToDecimalPlaces(),
                    modifier = Modifier.weight(1f),
                    textAlign = TextAlign.Center,
                    style = playerRuns4sTextStyle
                )
            }
        }
        // Divider between the two bowler rows only.
        if (!isLastItem) {
            CustomDivider()
        }
    }

    // ---------- 4s / 6s Bottom Sheet ----------
    AnimatedVisibility(visible = showPlayer4or6BottomSheet) {
        ModalBottomSheet(
            onDismissRequest = { showPlayer4or6BottomSheet = false },
            modifier = Modifier
                .navigationBarsPadding()
                .imePadding(),
            sheetState = bottomSheetState,
            containerColor = bottomSheetColor,
            windowInsets = windowInsets
        ) {
            // The sheet gets both bowlers and isBowler so it can pick which one the tap was for.
            KeyFieldsOfPlayerField(
                isBowler = isBowler,
                bowler = bowler,
                lastBowler = lastBowler,
                matchKey = matchKey,
                runsClicked = runsClicked
            )
        }
    }

    // ---------- Stats Bottom Sheet ----------
    AnimatedVisibility(visible = showBowlerBottomSheet) {
        ModalBottomSheet(
            onDismissRequest = { showBowlerBottomSheet = false },
            modifier = Modifier
                .navigationBarsPadding()
                .imePadding(),
            sheetState = bottomSheetState,
            containerColor = bottomSheetColor,
            windowInsets = windowInsets
        ) {
            // Stats sheet receives the row's name and innings code together with both bowlers.
            PlayerStats(
                playerName = name,
                bowler = bowler,
                isBowler = isBowler,
                lastBowler = lastBowler,
                matchKey = matchKey,
                currentInnings = currentInnings
            )
        }
    }
}


// Lists the fall of wickets; tapping an entry opens a bottom sheet with its details.
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun BowlerFooter(
    currentInnings: String,
    matchKey: String,
    currentTeam: String,
    fallOfWickets: List<String>,
) {
    // Muted label style for the "Fall of wickets" title.
    val textStyle = TextStyle(
        color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f),
        fontSize = MaterialTheme.typography.labelSmall.fontSize,
        fontFamily = manropeFontFamily,
        textAlign = TextAlign.Center,
    )

    // Underlined accent style marks each wicket as tappable; the separators use the same colour
    // without underline.
    val fowStyle = TextStyle(
        color = primary400,
        fontSize = MaterialTheme.typography.labelSmall.fontSize,
        fontWeight = FontWeight.Medium,
        fontFamily = manropeFontFamily,
        textDecoration = TextDecoration.Underline,
        textAlign = TextAlign.Center
    )

    val comma = TextStyle(
        color = primary400,
        fontSize = MaterialTheme.typography.labelSmall.fontSize,
        fontWeight = FontWeight.Medium,
        fontFamily = manropeFontFamily,
        textAlign = TextAlign.Center,
    )

    // Only the bottom corners are rounded, closing the card under the bowler rows.
    val shape = RoundedCornerShape(0.dp, 0.dp, MaterialTheme.size.small, MaterialTheme.size.small)
    val color = MaterialTheme.colorScheme.background

    // The flag opens the modal; the body holds the tapped wicket and starts as an empty default.
    var openFowBS by remember { mutableStateOf(false) }
    var fallOfWicketsData by remember { mutableStateOf(FallOfWicketsBody()) }

    // FlowRow wraps wicket entries onto new lines when they do not fit the width.
    FlowRow(
        modifier = Modifier
            .padding(horizontal = MaterialTheme.spacing.default, vertical = 0.dp)
            .fillMaxWidth()
            .clip(shape)
            .border(
                width = Dp.Hairline,
                color = color,
                shape = shape
            )
            .background(darkGray4)
            .padding(MaterialTheme.spacing.small),
        horizontalArrangement = Arrangement.Start,
        verticalArrangement = Arrangement.Center
    ) {
        // Title followed by " : " before the first entry.
        Text(
            text = stringResource(R.string.fall_of_wickets) + " : ",
            style = textStyle
        )

        // Every entry but the last gets a comma; for ["1-10", "2-25"] the row reads "1-10,   2-25
        // ".
        fallOfWickets.forEachIndexed { index, single ->
            val delimiter = if (index + 1 != fallOfWickets.size) ", " else ""
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = single,
                    modifier = Modifier
                        .padding(end = MaterialTheme.spacing.extraSmall)
                        .clickable {
                            // Built from the team code, the bare innings number, the tapped entry
                            // and the match key, for example team "a" and innings "1".
                            fallOfWicketsData = FallOfWicketsBody(
                                currentTeam,
                                currentInnings,
                                single,
                                matchKey
                            )
                            // Set after the body so the modal opens with the tapped wicket's data.
                            openFowBS = true
                        },
                    maxLines = 1,
                    style = fowStyle,
                )
                Text(
                    text = "$delimiter  ",
                    modifier = Modifier,
                    maxLines = 1,
                    style = comma
                )
            }
        }
    }


    // The modal composes only while open and closes by clearing the flag.
    if (openFowBS) {
        FallOfWicketsModal(
            fallOfWicketsData = fallOfWicketsData,
            onDismiss = { openFowBS = false }
        )
    }
}

/**
 * Lays out a header row, a body column and a footer row stacked vertically.
 */
@Composable
private fun BaseInformativeFields(
    modifier: Modifier,
    header: @Composable RowScope.() -> Unit,
    body: @Composable ColumnScope.() -> Unit,
    footer: @Composable RowScope.() -> Unit,
) {
    // Header, body and footer each sit in their own Row or Column, so slot content gets the
    // matching RowScope or ColumnScope receiver.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            header()
        }
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            body()
        }
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            footer()
        }
    }
}

// State accessors used by the live page composables.

private fun liveMatchPageFlag(state: State<Boolean>): Boolean =
    state.value

/**
 * Writes a new string into the given state, which recomposes any reader.
 */
internal fun setLiveMatchPageFirstText(state: MutableState<String>, s: String) {
    state.value = s
}

/**
 * Same write as above, for a second text state.
 */
private fun setLiveMatchPageSecondText(state: MutableState<String>, s: String) {
    state.value = s
}

/**
 * Returns the current pinned match response held by the state.
 */
private fun gifDisplayPinnedMatchState(state: State<PinnedMatchResponseState>): PinnedMatchResponseState =
    state.value

/**
 * Writes an Int value, such as a resolved animation, into the given state.
 */
private fun setGifAsyncImageValue(state: MutableState<Int>, value: Int) {
    state.value = value
}

/**
 * Returns the current float of the state, such as an animated rotation.
 */
private fun gifCardControlsValue(state: State<Float>): Float =
    state.value

/**
 * Replaces the stored fall-of-wickets body with the given one.
 */
private fun setBowlerFooterFallOfWickets(state: MutableState<FallOfWicketsBody>, body: FallOfWicketsBody) {
    state.value = body
}
