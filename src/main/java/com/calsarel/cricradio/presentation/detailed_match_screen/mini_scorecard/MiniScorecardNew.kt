/*
 * Draws the compact score strip of the detailed match screen from live score-card data.
 * MiniScorecard collects liveScoreCardResponse from MiniScorecardViewModel. Through
 * MiniMatchLifecycleHandler it calls create() or resumed() on each lifecycle resume and
 * destroyed() on pause. It works out which side batted first from currentTeam and
 * currentBattingOrder, and reveals its card once an order other than "0" arrives.
 * UpdatedScorecardBody turns the per-innings slots of Teams into "runs/wickets" and overs strings
 * plus batting and yet-to-bat flags, then lays out team A, the primary text and team B.
 * UpdatedScorecardFooter shows run rates and an announcement that may be rewritten as a
 * runs-and-balls target, and StaticMiniScoreCard is a stateless variant for tied matches.
 */
package com.calsarel.cricradio.presentation.detailed_match_screen.mini_scorecard

import androidx.compose.runtime.Composable
import androidx.lifecycle.compose.LifecycleResumeEffect
import android.util.Log
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.calsarel.cricradio.presentation.common.ui.theme.onPrimaryFixed
import com.calsarel.cricradio.presentation.common.ui.theme.size
import com.calsarel.cricradio.presentation.common.ui.theme.spacing
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import com.calsarel.cricradio.data.di.dto.live_score_card_response_dto.Teams
import androidx.compose.foundation.layout.Row
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.ui.draw.scale
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import coil.compose.AsyncImage
import com.calsarel.cricradio.R
import com.calsarel.cricradio.presentation.common.ui.theme.fontSize
import com.calsarel.cricradio.presentation.common.ui.theme.manropeFontFamily
import com.calsarel.cricradio.presentation.common.ui.theme.materialWhite
import com.calsarel.cricradio.presentation.common.ui.theme.secondary400
import androidx.compose.foundation.ExperimentalFoundationApi
import com.calsarel.cricradio.presentation.common.ui.theme.primary700
import androidx.compose.material3.Icon
import kotlin.text.isNullOrBlank
import kotlin.text.isNullOrEmpty
import androidx.compose.ui.text.AnnotatedString
import com.calsarel.cricradio.presentation.common.ui.theme.primary300
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import com.calsarel.cricradio.presentation.common.ui.theme.wicketRed
import com.calsarel.cricradio.presentation.common.ui.theme.workSansFontFamily

/**
 * Tag text for the debug logs in this file; the Log.d calls below pass the same text as a literal
 * rather than this constant, so renaming the constant does not change their tag.
 */
const val MINI_SCORECARD_TAG = "MINI_SCORECARD_TAG"

/**
 * Calls [onRefresh] when the lifecycle resumes and [onClear] when it pauses or the effect is disposed.
 */
@Composable
fun MiniMatchLifecycleHandler(
    onRefresh: () -> Unit,
    onClear: () -> Unit
) {
    // Keyed on Unit, so the effect is set up once when it enters composition and is not restarted
    // when onRefresh or onClear are new lambdas on a later recomposition; onRefresh runs on every
    // resume, including the first one after entering composition.
    LifecycleResumeEffect(Unit) {
        onRefresh()
        // The block must end with onPauseOrDispose, whose result LifecycleResumeEffect expects;
        // onClear therefore runs on each pause and also when the composable leaves composition
        // while still resumed.
        onPauseOrDispose {
            onClear()
        }
    }
}

/**
 * Top-level live mini scorecard bound to MiniScorecardViewModel. It reads liveScoreCardResponse
 * with lifecycle-aware collection, so collection stops while the lifecycle is below STARTED. It
 * derives team names, logos, run rates and batting order from the data, falling back to defaults
 * while the data is null, and hands them to MiniScorecardContent inside a clickable card that
 * appears only after a batting order is known. primaryText, isWicket, isLive, isTestFormat and
 * isSuperOver pass through unchanged.
 */
@Composable
fun MiniScorecard(
    primaryText:String,
    isWicket:Boolean,
    isLive: Boolean,
    isTestFormat: Boolean,
    isSuperOver:Boolean,
    miniScorecardViewModel: MiniScorecardViewModel,
    onClick: () -> Unit,
) {

    val scoreCardResponse by miniScorecardViewModel.liveScoreCardResponse.collectAsStateWithLifecycle()
    // data can be null before the first response; every value derived below goes through ?. with a
    // default, so the first composition works with team code "a", order "0" and empty logos.
    val miniScorecard = scoreCardResponse.data

    MiniMatchLifecycleHandler(
        onRefresh = {
            // Agar pehle se hi data hai toh sirf resume karein, warna naya data phetchein
            if (miniScorecard == null) {
                // On resume, create() is called only while no data has been collected yet and
                // resumed() otherwise; the null check reads miniScorecard as this lambda captured
                // it.
                miniScorecardViewModel.create()
            } else {
                miniScorecardViewModel.resumed()
            }
        },
        onClear = { miniScorecardViewModel.destroyed() }
    )

    // A missing currentTeam defaults to "a"; on the next line any value other than "a", not only
    // "b", selects team b.
    val currBatTeamCode = miniScorecard?.currentTeam?:"a"
    Log.d("MINI_SCORECARD_TAG", "currBattingTeamCode: $currBatTeamCode")
    // Resolves the batting side's display name; when the name is null, the code itself is used as
    // the text, e.g. currentTeam "b" with no teams data gives "b". This value only feeds the log
    // below.
    val currBattingTeam = if (currBatTeamCode == "a") miniScorecard?.teams?.a?.name?:"a" else miniScorecard?.teams?.b?.name?:"b"
    Log.d("MINI_SCORECARD_TAG", "currBattingTeam: $currBattingTeam")
    // The announcement text stays nullable here and is handed to MiniScorecardContent under the
    // parameter named innings.
    val message = miniScorecard?.announcement
    val flagA = miniScorecard?.teams?.a?.logo?:""
    val flagB = miniScorecard?.teams?.b?.logo?:""
    val innings = miniScorecard?.teams
    Log.d("MINI_SCORECARD_TAG", "innings: $innings")
    // The order stays text throughout; the "0" default for missing data keeps the card hidden (see
    // the LaunchedEffect below) and, in the test-match layout, marks both teams as yet to bat.
    val currentBattingOrder = miniScorecard?.currentBattingOrder?:"0"
    Log.d("MINI_SCORECARD_TAG", "currentBattingOrder: $currentBattingOrder")
    val crr = miniScorecard?.runRate
    val rrr = miniScorecard?.reqRunRate
    val shortTeamA = miniScorecard?.teams?.a?.shortName
    val shortTeamB = miniScorecard?.teams?.b?.shortName

    val currentTeamInning = miniScorecard?.currentTeamInning
    Log.d("MINI_SCORECARD_TAG", "MINI UI -> currentTeamInning: $currentTeamInning")

    Log.d("MINI_SCORECARD_TAG", "MINI UI -> isSuperOver: $isSuperOver")

    // Team code that batted first
    val battingFirstTeamCode = when {
        // Order "1" means the side now batting also batted first; every other order, including the
        // "0" default, picks the opposite code. Example: currentTeam "b" with order "2" gives "a";
        // with data still null, "a" and "0" give "b".
        currentBattingOrder == "1" -> currBatTeamCode
        // Warna uska pehla order alt team ka hua (Inter-changed logic)
        else -> if (currBatTeamCode == "a") "b" else "a"
    }

    // --- STATES ---
    val interactionSource = remember { MutableInteractionSource() }
    // Starts hidden on each new composition; the only write is to true, so once shown the card
    // stays visible even if the order later reads "0" again.
    var showMiniScorecard by remember { mutableStateOf(false) }

    // Keyed on the order, so the check runs again each time it changes; the first non-"0" value,
    // e.g. "1", reveals the card with AnimatedVisibility's default column enter animation (fade in
    // and vertical expand).
    LaunchedEffect(currentBattingOrder) {
        if (currentBattingOrder != "0") {
            showMiniScorecard = true
        }

    }
    Column(modifier = Modifier.Companion.fillMaxWidth()){

        AnimatedVisibility(
            visible = showMiniScorecard,
        ){
            // The remembered interactionSource and null indication make taps call onClick without
            // a ripple; only the bottom corners are rounded.
            Card(
                modifier = Modifier.Companion
                    .fillMaxWidth()
                    .padding(
                        horizontal = MaterialTheme.spacing.medium
                    )
                    .clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        onClick = onClick
                    ),
                shape = RoundedCornerShape(
                    bottomEnd = MaterialTheme.size.small,
                    bottomStart = MaterialTheme.size.small
                ),
                elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
                colors = CardDefaults.elevatedCardColors(
                    containerColor = onPrimaryFixed
                )

            ){
                // Gets both the raw teams object and the derived batting-order codes, so the
                // limited-overs and test layouts can decide per team which innings to highlight.
                MiniScorecardContent(
                    teamALogo = flagA,
                    teamBLogo = flagB,
                    teamAShortName = shortTeamA,
                    teamBShortName = shortTeamB,
                    primaryText = primaryText,
                    isWicket = isWicket,
                    teams = innings,
                    currentTeamInning = currentTeamInning,
                    currBattingOrder = currentBattingOrder,
                    battingFirstTeamCode = battingFirstTeamCode,
                    isTestFormat = isTestFormat,
                    isSuperOver = isSuperOver,
                    runRate = crr,
                    reqRunRate = rrr,
                    innings = message,
                    isLive = isLive,
                    onClick = onClick
                )


            }

        }

    }

}

/**
 * Fixed, non-interactive card for a tied result: both teams' first-innings scores through
 * StaticTeamsDisplay with primaryText between them, then a divider and a constant "MATCH TIED"
 * line. It reads no view model and holds no state, so it only changes when primaryText or teams
 * change.
 */
@Composable
fun StaticMiniScoreCard(
    primaryText:String,
    teams: Teams?
){
    // Uses a hard-coded dark container colour instead of the onPrimaryFixed theme colour of the
    // live card, and rounds all four corners.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = MaterialTheme.spacing.default),
        shape = RoundedCornerShape(MaterialTheme.size.small),
        colors = CardDefaults.elevatedCardColors(
            containerColor = Color(0xFF281A00)
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 0.dp
        )
    ) {
        Box {
            Column(
                modifier = Modifier.padding(
                    start = MaterialTheme.spacing.small,
                    end = MaterialTheme.spacing.small,
                    top = MaterialTheme.spacing.small
                ),
                verticalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.default),
                horizontalAlignment = Alignment.Start
            ) {

                // teams may be null; StaticTeamsDisplay then shows "0/0" and "0.0" for both sides
                // with empty names.
                StaticTeamsDisplay(primaryText,teams)
                Spacer(modifier = Modifier.height(MaterialTheme.spacing.small))
                HorizontalDivider(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = MaterialTheme.spacing.extraSmall),
                    color = Color.DarkGray
                )
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = MaterialTheme.spacing.extraSmall),
                    contentAlignment = Alignment.Center
                ) {
                    // The label is constant, whatever the scores in teams say.
                    Text(
                        text = "MATCH TIED",
                        color = MaterialTheme.colorScheme.onSurface,
                        fontSize = 11.sp
                    )
                }
            }

        }
    }
}

// The static team-score row of the mini scorecard, which lays out
// both teams' names, logos, runs, wickets and overs. It uses these members declared elsewhere:
// @Composable fun MiniTeamDisplay(isPrimary: Boolean, isHighlighted: Boolean, teamName: String, logoUrl: String, score: String, overs: String, isLive: Boolean = ...)
// @Composable private fun StyledDigitsText(text: String, flag: Boolean, modifier: Modifier)
@Composable
fun StaticTeamsDisplay(primaryText: String, miniScorecardTeams: Teams?) {

    // Only first-innings slots (a1Score, b1Score) are read; second-innings and super-over scores
    // never appear in this static row.
    val homeLogo = miniScorecardTeams?.a?.logo.orEmpty()
    val awayLogo = miniScorecardTeams?.b?.logo.orEmpty()
    val homeTeamName = miniScorecardTeams?.a?.shortName
    val awayTeamName = miniScorecardTeams?.b?.shortName

    // Runs and wickets fall back to "0" on null or empty text, overs to "0.0" on null or blank
    // text; e.g. runs "145", wickets "", overs "" gives "145/0" and "0.0".
    val homeRuns = miniScorecardTeams?.a?.a1Score?.runs
        ?.takeIf { it.isNotEmpty() } ?: "0"
    val homeWickets = miniScorecardTeams?.a?.a1Score?.wickets
        ?.takeIf { it.isNotEmpty() } ?: "0"
    val homeOvers = miniScorecardTeams?.a?.a1Score?.overs
        ?.takeIf { it.isNotBlank() } ?: "0.0"
    val homeScoreDisplay = "$homeRuns/$homeWickets"

    val awayRuns = miniScorecardTeams?.b?.b1Score?.runs
        ?.takeIf { it.isNotEmpty() } ?: "0"
    val awayWickets = miniScorecardTeams?.b?.b1Score?.wickets
        ?.takeIf { it.isNotEmpty() } ?: "0"
    val awayOvers = miniScorecardTeams?.b?.b1Score?.overs
        ?.takeIf { it.isNotBlank() } ?: "0.0"
    val awayScoreDisplay = "$awayRuns/$awayWickets"

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {

        // Home
        Box(
            modifier = Modifier.weight(1f),
            contentAlignment = Alignment.CenterStart,
        ) {
            // Both flags are false, so MiniTeamDisplay always shows the score and overs in the
            // muted style, with no batting arrow and no "Yet to Bat" label.
            MiniTeamDisplay(
                isBattingNow = false,
                isShowYetToBat = false,
                teamShortName = homeTeamName.orEmpty(),
                teamLogoUrl = homeLogo,
                teamScore = homeScoreDisplay,
                currentOver = homeOvers,
            )
        }

        // Status
        Box(
            modifier = Modifier.weight(1f),
            contentAlignment = Alignment.Center,
        ) {
            // isWicket false keeps the middle text white, and a plain Modifier means no pulse.
            StyledDigitsText(
                primary = primaryText,
                isWicket = false,
                modifier = Modifier,
            )
        }

        // Away
        Box(
            modifier = Modifier.weight(1f),
            contentAlignment = Alignment.CenterEnd,
        ) {
            // isFlip keeps its default false, so the away side is laid out logo first like the
            // home side, unlike the live body where team B is flipped.
            MiniTeamDisplay(
                isBattingNow = false,
                isShowYetToBat = false,
                teamShortName = awayTeamName.orEmpty(),
                teamLogoUrl = awayLogo,
                teamScore = awayScoreDisplay,
                currentOver = awayOvers,
            )
        }
    }
}

// Mini scorecard row: team A on the left, the primary text in the middle and team B on the right.
@Composable
fun UpdatedScorecardBody(
    teamLogoUrl: Pair<String?, String?>,
    teamNameCodes: Pair<String?, String?>,
    primary: String,
    isWicket: Boolean,
    innings: Teams?,
    currentTeamInning: String,
    currentBattingOrder: String,
    battingFirstTeamCode: String,
    isTestFormat: Boolean,
    isSuperOver: Boolean
) {
    // Pulsing scale for the wicket indicator
    val infinite = rememberInfiniteTransition(label = "Wicket")
    // The transition runs for as long as this composable is shown, whether or not a wicket fell;
    // scale moves from 1.0 to 1.5 in 900 ms and back, a 1.8 s cycle.
    val scale by infinite.animateFloat(
        initialValue = 1f, targetValue = 1.5f,
        animationSpec = infiniteRepeatable(
            tween(durationMillis = 900, easing = LinearEasing),
            repeatMode = RepeatMode.Reverse
        ), label = "Wicket"
    )
    // Only the modifier depends on isWicket, so turning isWicket on joins the pulse at whatever
    // phase the running transition is in.
    val wicketModifier = if (isWicket) Modifier.scale(scale) else Modifier

    // Slots map to innings: a1/b1 first innings, a2/b2 second innings, a3/b3 super over. A missing
    // slot or missing field gives the same fallback as an empty one.
    val firstInningTeamARuns = innings?.a?.a1Score?.runs?.takeIf { it.isNotEmpty() } ?: "0"
    val secondInningTeamARuns = innings?.a?.a2Score?.runs?.takeIf { it.isNotEmpty() } ?: "0"
    val superOverTeamARuns = innings?.a?.a3Score?.runs?.takeIf { it.isNotEmpty() } ?: "0"

    val firstInningTeamAWickets = innings?.a?.a1Score?.wickets?.takeIf { it.isNotEmpty() } ?: "0"
    val secondInningTeamAWickets = innings?.a?.a2Score?.wickets?.takeIf { it.isNotEmpty() } ?: "0"
    val superOverTeamAWickets = innings?.a?.a3Score?.wickets?.takeIf { it.isNotEmpty() } ?: "0"

    val firstInningTeamAOvers = innings?.a?.a1Score?.overs?.takeIf { it.isNotBlank() } ?: "0.0"
    val secondInningTeamAOvers = innings?.a?.a2Score?.overs?.takeIf { it.isNotBlank() } ?: "0.0"
    val superOverTeamAOvers = innings?.a?.a3Score?.overs?.takeIf { it.isNotBlank() } ?: "0.0"

    // Example: a1Score runs "212" and wickets "7" give "212/7"; a team with no a2Score gets "0/0".
    val firstInningTeamAScore = "$firstInningTeamARuns/$firstInningTeamAWickets"
    val secondInningTeamAScore = "$secondInningTeamARuns/$secondInningTeamAWickets"
    val superOverTeamAScore = "$superOverTeamARuns/$superOverTeamAWickets"

    val firstInningTeamBRuns = innings?.b?.b1Score?.runs?.takeIf { it.isNotEmpty() } ?: "0"
    val secondInningTeamBRuns = innings?.b?.b2Score?.runs?.takeIf { it.isNotEmpty() } ?: "0"
    val superOverTeamBRuns = innings?.b?.b3Score?.runs?.takeIf { it.isNotEmpty() } ?: "0"

    val firstInningTeamBWickets = innings?.b?.b1Score?.wickets?.takeIf { it.isNotEmpty() } ?: "0"
    val secondInningTeamBWickets = innings?.b?.b2Score?.wickets?.takeIf { it.isNotEmpty() } ?: "0"
    val superOverTeamBWickets= innings?.b?.b3Score?.wickets?.takeIf { it.isNotEmpty() } ?: "0"

    val firstInningTeamBOvers = innings?.b?.b1Score?.overs?.takeIf { it.isNotBlank() } ?: "0.0"
    val secondInningTeamBOvers = innings?.b?.b2Score?.overs?.takeIf { it.isNotBlank() } ?: "0.0"
    val superOverTeamBOvers = innings?.b?.b3Score?.overs?.takeIf { it.isNotBlank() } ?: "0.0"

    val firstInningTeamBScore = "$firstInningTeamBRuns/$firstInningTeamBWickets"
    val secondInningTeamBScore = "$secondInningTeamBRuns/$secondInningTeamBWickets"
    val superOverTeamBScore = "$superOverTeamBRuns/$superOverTeamBWickets"

    // At most one of these six flags is true, and only when currentTeamInning equals one of "a_1",
    // "a_2", "a_3", "b_1", "b_2" or "b_3"; any other value leaves all false, so no team gets the
    // batting highlight or arrow.
    val isAFirstInningNow = (currentTeamInning == "a_1")
    val isASecondInningNow = (currentTeamInning == "a_2")
    val isASuperOverNow = (currentTeamInning == "a_3")

    val isBFirstInningNow = (currentTeamInning == "b_1")
    val isBSecondInningNow = (currentTeamInning == "b_2")
    val isBSuperOverNow = (currentTeamInning == "b_3")

    // Team A's yet-to-bat flags apply only when B batted first. First innings: order "1" with A's
    // first-innings overs still "0.0". Second innings: order "3" or "4" with A's second-innings
    // overs still "0.0". Super over: order "3" with A's first-innings overs "0.0". Overs are
    // compared as text, so only an exact "0.0", from the fallback or the feed, counts as not
    // started.
    val isShowYetToBatFirstTeamFirstInning = (battingFirstTeamCode == "b" &&  (currentBattingOrder == "1" && firstInningTeamAOvers == "0.0"))
    val isShowYetToBatFirstTeamSecondInning = (battingFirstTeamCode == "b" && ( (currentBattingOrder == "3" || currentBattingOrder == "4") && secondInningTeamAOvers == "0.0"))
    val isSuperOverYetToBatFirst = (battingFirstTeamCode == "b" &&  (currentBattingOrder == "3" && firstInningTeamAOvers == "0.0"))

    // Mirror of the team A flags, applying only when A batted first. Example: battingFirstTeamCode
    // "a", order "1", b1Score overs missing gives "0.0", so B shows "Yet to Bat" in the
    // limited-overs layout.
    val isShowYetToBatSecondTeamFirstInning = (battingFirstTeamCode == "a" && (currentBattingOrder == "1" && firstInningTeamBOvers == "0.0"))
    val isShowYetToBatSecondTeamSecondInning = (battingFirstTeamCode == "a" && ( (currentBattingOrder == "3" || currentBattingOrder == "4") && secondInningTeamBOvers == "0.0"))
    val isSuperOverYetToBatSecond = (battingFirstTeamCode == "a" &&  (currentBattingOrder == "3" && firstInningTeamBOvers == "0.0"))

    // Keyed on innings, so these logs run when that value changes rather than on every
    // recomposition; they print the derived values as computed in that composition.
    LaunchedEffect(innings) {
        val TAGG = "MINI_SCORECARD_TAG"
        Log.d(TAGG,"\n----------------------------OUT-----------------------------\n")
        Log.d(TAGG,"isSuperOver :${isSuperOver}")
        Log.d(TAGG,"isTestFormat :${isTestFormat}")
        Log.d(TAGG,"battingFirstTeamCode: ${battingFirstTeamCode}")
        Log.d(TAGG,"currentBattingOrder: ${currentBattingOrder}")

        Log.d(TAGG,"firstInningTeamAOvers: ${firstInningTeamAOvers}")
        Log.d(TAGG,"secondInningTeamAOvers: ${secondInningTeamAOvers}")

        Log.d(TAGG,"firstInningTeamBOvers: ${firstInningTeamBOvers}")
        Log.d(TAGG,"secondInningTeamBOvers: ${secondInningTeamBOvers}")

        Log.d(TAGG,"firstInningTeamAScore: ${firstInningTeamAScore}")
        Log.d(TAGG,"secondInningTeamAScore: ${secondInningTeamAScore}")

        Log.d(TAGG,"firstInningTeamBScore: ${firstInningTeamBScore}")
        Log.d(TAGG,"secondInningTeamBScore: ${secondInningTeamBScore}")

        Log.d(TAGG,"firstInningTeamAWickets: ${firstInningTeamAWickets}")
        Log.d(TAGG,"secondInningTeamAWickets: ${secondInningTeamAWickets}")

        Log.d(TAGG,"firstInningTeamBWickets: ${firstInningTeamBWickets}")
        Log.d(TAGG,"secondInningTeamBWickets: ${secondInningTeamBWickets}")

        Log.d(TAGG,"firstInningTeamARuns: ${firstInningTeamARuns}")
        Log.d(TAGG,"secondInningTeamARuns: ${secondInningTeamARuns}")

        Log.d(TAGG,"firstInningTeamBRuns: ${firstInningTeamBRuns}")
        Log.d(TAGG,"secondInningTeamBRuns: ${secondInningTeamBRuns}")

        Log.d(TAGG,"isAFirstInningNow: ${isAFirstInningNow}")
        Log.d(TAGG,"isASecondInningNow: ${isASecondInningNow}")

        Log.d(TAGG,"isBFirstInningNow: ${isBFirstInningNow}")
        Log.d(TAGG,"isBSecondInningNow: ${isBSecondInningNow}")

        Log.d(TAGG,"isShowYetToBatFirstTeamFirstInning: ${isShowYetToBatFirstTeamFirstInning}")
        Log.d(TAGG,"isShowYetToBatFirstTeamSecondInning: ${isShowYetToBatFirstTeamSecondInning}")

        Log.d(TAGG,"isShowYetToBatSecondTeamFirstInning: ${isShowYetToBatSecondTeamFirstInning}")
        Log.d(TAGG,"isShowYetToBatSecondTeamSecondInning: ${isShowYetToBatSecondTeamSecondInning}")
        Log.d(TAGG,"\n----------------------------OUT-----------------------------\n")
    }

    // Three boxes of weight 1 split the width into thirds: team A aligned to the start, the
    // primary text centred, team B aligned to the end.
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically) {
        // Team A (<- left)
        Box(
            modifier = Modifier.weight(1f),
                contentAlignment = Alignment.CenterStart) {
            // Test matches show both innings per team; order "0" also forces both "Yet to Bat"
            // labels, so before any batting order is known every innings reads as not started.
            if (isTestFormat) {
                TestMatchMiniTeamDisplay(
                    isFirstInningNow = isAFirstInningNow,
                    isSecondInningNow = isASecondInningNow,
                    teamFirstInningOver = firstInningTeamAOvers,
                    teamSecondInningOver = secondInningTeamAOvers,
                    currentBattingOrder = currentBattingOrder,
                    teamShortName = (teamNameCodes.first ?: ""),
                    teamLogoUrl = (teamLogoUrl.first ?: ""),
                    teamFirstInningScore = firstInningTeamAScore,
                    teamSecondInningScore = secondInningTeamAScore,
                    isShowYetToBatFirstInning = (isShowYetToBatFirstTeamFirstInning || currentBattingOrder == "0"),
                    isShowYetToBatSecondInning = (isShowYetToBatFirstTeamSecondInning || currentBattingOrder == "0")
                )
            }else {
                // In limited-overs matches with isSuperOver true, only the a3 super-over score is
                // shown, with isASuperOverNow driving the arrow; otherwise the a1 score with
                // isAFirstInningNow.
                if (isSuperOver) {
                    MiniTeamDisplay(isASuperOverNow,
                        isSuperOverYetToBatFirst,
                        (teamNameCodes.first ?: ""),
                        (teamLogoUrl.first ?: ""),
                        superOverTeamAScore,
                        superOverTeamAOvers)
                }else {
                    MiniTeamDisplay(isAFirstInningNow,
                        isShowYetToBatFirstTeamFirstInning,
                        (teamNameCodes.first ?: ""),
                        (teamLogoUrl.first ?: ""),
                        firstInningTeamAScore,
                        firstInningTeamAOvers)
                }
            }
        }

        // Primary score text in the middle
        Box(modifier = Modifier
                .weight(1f),
                contentAlignment = Alignment.Center
        ) {
            // wicketModifier carries the pulse only when isWicket is true; StyledDigitsText also
            // turns the text red in that case.
            StyledDigitsText(primary, isWicket, wicketModifier)
        }

        // Team B (-> right)
        Box(
            modifier = Modifier.weight(1f),
            contentAlignment = Alignment.CenterEnd) {
            // Same rules as team A with B's flags and scores; isFlip true puts B's name before its
            // logo, on the side facing the centre.
            if (isTestFormat) {
                val isShowFirstInningYetToBat =
                    (isShowYetToBatSecondTeamFirstInning || currentBattingOrder == "0")
                val isShowSecondInningYetToBat =
                    (isShowYetToBatSecondTeamSecondInning || currentBattingOrder == "0")
                TestMatchMiniTeamDisplay(
                    isFirstInningNow = isBFirstInningNow,
                    isSecondInningNow = isBSecondInningNow,
                    isFlip = true,
                    teamFirstInningOver = firstInningTeamBOvers,
                    teamSecondInningOver = secondInningTeamBOvers,
                    currentBattingOrder = currentBattingOrder,
                    teamShortName = (teamNameCodes.second ?: ""),
                    teamLogoUrl = (teamLogoUrl.second ?: ""),
                    teamFirstInningScore = firstInningTeamBScore,
                    teamSecondInningScore = secondInningTeamBScore,
                    isShowYetToBatFirstInning = isShowFirstInningYetToBat,
                    isShowYetToBatSecondInning = isShowSecondInningYetToBat
                )
            }else {
                // The trailing true is isFlip, which puts B's arrow and name before its logo so
                // they sit on the centre side.
                if (isSuperOver) {
                    MiniTeamDisplay(isBSuperOverNow,
                        isSuperOverYetToBatSecond,
                        (teamNameCodes.second ?: ""),
                        (teamLogoUrl.second ?: ""),
                        superOverTeamBScore,
                        superOverTeamBOvers,
                        true)
                }else {
                    MiniTeamDisplay(isBFirstInningNow,
                        isShowYetToBatSecondTeamFirstInning,
                        (teamNameCodes.second ?: ""),
                        (teamLogoUrl.second ?: ""),
                        firstInningTeamBScore,
                        firstInningTeamBOvers,
                        true)
                }
            }
        }
    }
}

/**
 * One team's block in limited-overs layouts: a header row with logo, short name and batting arrow,
 * then the score above the overs, then an optional "Yet to Bat" label. With isFlip false the
 * header runs logo, name, left-pointing arrow; with isFlip true it runs right-pointing arrow,
 * name, logo, so in both cases the arrow points at the name from the outer side. isBattingNow also
 * highlights the score in secondary400 at bodyMedium size; otherwise it is 60% white at bodySmall.
 */
@Composable
fun MiniTeamDisplay(
    isBattingNow: Boolean,
    isShowYetToBat: Boolean,
    teamShortName: String,
    teamLogoUrl: String,
    teamScore: String,
    currentOver: String,
    isFlip: Boolean = false,
) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.SpaceBetween,
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            if (isFlip) {
                // The arrow fades in and out with isBattingNow; its square takes the numeric value
                // of the xxsmall font size as dp.
                AnimatedVisibility(visible = isBattingNow) {
                    // Triangle ▶
                    Canvas(
                        modifier = Modifier
                            .padding(
                                horizontal = MaterialTheme.spacing.extraSmall,
                                vertical = MaterialTheme.spacing.mini
                            )
                            .size(MaterialTheme.fontSize.xxsmall.value.dp),
                        onDraw = {
                            val path = Path().apply {
                                // Path fills the canvas with a right-pointing triangle: tip at
                                // mid-height of the right edge, base along the left edge.
                                moveTo(size.width, size.height / 2f) // tip at right center
                                lineTo(0f, 0f)                        // top-left
                                lineTo(0f, size.height)               // bottom-left
                                close()
                            }
                            drawPath(path = path, color = secondary400)
                        })
                }
                // maxLines 1 with basicMarquee scrolls a name that is too wide instead of wrapping
                // it.
                Text(
                    modifier = Modifier
                        .padding(end = MaterialTheme.spacing.extraSmall)
                        .basicMarquee(),
                    text = teamShortName,
                    maxLines = 1,
                    style = TextStyle(
                        color = materialWhite,
                        fontSize = MaterialTheme.fontSize.medSmall,
                        fontWeight = FontWeight.W700,
                        fontFamily = manropeFontFamily,
                        textAlign = TextAlign.Center
                    )
                )
            }

            // Placeholder and error both use the launcher background drawable, so a failed logo
            // looks the same as one still loading.
            AsyncImage(
                model = teamLogoUrl,
                contentDescription = "",
                modifier = Modifier
                    .size(MaterialTheme.size.defaultIconSize)
                    .clip(CircleShape),
                placeholder = painterResource(id = R.drawable.ic_launcher_background),
                error = painterResource(id = R.drawable.ic_launcher_background),
                contentScale = ContentScale.Fit,
            )

            if (!isFlip) {
                Text(
                    modifier = Modifier
                        .padding(start = MaterialTheme.spacing.extraSmall)
                        .basicMarquee(),
                    text = teamShortName,
                    maxLines = 1,
                    style = TextStyle(
                        color = materialWhite,
                        fontSize = MaterialTheme.fontSize.medSmall,
                        fontWeight = FontWeight.W700,
                        fontFamily = manropeFontFamily,
                        textAlign = TextAlign.Center
                    )
                )
                AnimatedVisibility(visible = isBattingNow) {

                    // Triangle ◀
                    Canvas(
                        modifier = Modifier
                            .padding(
                                horizontal = MaterialTheme.spacing.extraSmall,
                                vertical = MaterialTheme.spacing.mini
                            )
                            .size(MaterialTheme.fontSize.xxsmall.value.dp),
                        onDraw = {
                            val path = Path().apply {
                                // Mirror of the right-pointing path: tip at mid-height of the left
                                // edge, base along the right edge.
                                moveTo(0f, size.height / 2f) // tip at left center
                                lineTo(size.width, 0f)        // top-right
                                lineTo(size.width, size.height)               // bottom-right
                                close()
                            }
                            drawPath(path = path, color = secondary400)
                        })
                }
            }
        }

        // The score block shows while the team is batting or is not marked yet to bat; if both
        // flags are true, the score and the "Yet to Bat" label appear together.
        AnimatedVisibility(visible = (isBattingNow) || !isShowYetToBat) {
            Row(
                modifier = Modifier.padding(
                    horizontal = MaterialTheme.spacing.extraSmall
                ),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.SpaceBetween
                ) {
                    // The current side's score is larger and gold; every other score is muted,
                    // while the overs line below keeps one style.
                    Text(
                        modifier = Modifier.basicMarquee(),
                        text = teamScore,
                        maxLines = 1,
                        style = TextStyle(
                            color = if (isBattingNow) secondary400 else materialWhite.copy(0.6f),
                            fontSize = if (isBattingNow) MaterialTheme.typography.bodyMedium.fontSize else MaterialTheme.typography.bodySmall.fontSize,
                            fontWeight = FontWeight.W700,
                            fontFamily = manropeFontFamily,
                            textAlign = TextAlign.Center
                        )
                    )
                    Text(
                        modifier = Modifier.basicMarquee(),
                        text = currentOver,
                        maxLines = 1,
                        style = TextStyle(
                            color = materialWhite.copy(0.6f),
                            fontSize = MaterialTheme.typography.bodySmall.fontSize,
                            fontWeight = FontWeight.W500,
                            fontFamily = manropeFontFamily,
                        )
                    )
                }
            }
        }
        // Depends only on isShowYetToBat, not on isBattingNow; callers set the flag from overs
        // still reading "0.0".
        if (isShowYetToBat)
            Text(
                text = "Yet to Bat",
                style = TextStyle(
                    color = MaterialTheme.colorScheme.onSurface,
                    fontSize = MaterialTheme.typography.labelMedium.fontSize,
                    fontWeight = FontWeight.W300,
                    fontFamily = manropeFontFamily,
                )
            )
    }
}

/**
 * Test-match version of one team's block: a header row with name and logo, then up to two innings
 * lines and "Yet to Bat" labels. Before order "3" only the first innings is shown, stacked as
 * score over overs; at orders "3" and "4" the first innings shrinks to one score-and-overs line
 * and a second-innings line is added below it. The innings in play is drawn in secondary400 at
 * bodyMedium size, the other in muted white at bodySmall. isFlip puts the name before the logo.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun TestMatchMiniTeamDisplay(
    isFirstInningNow: Boolean,
    isSecondInningNow: Boolean,
    teamShortName: String,
    teamLogoUrl: String,
    teamFirstInningScore: String,
    teamSecondInningScore: String,
    teamSecondInningOver: String,
    currentBattingOrder: String,
    teamFirstInningOver: String,
    isShowYetToBatFirstInning:Boolean,
    isShowYetToBatSecondInning:Boolean,
    isFlip: Boolean = false,
) {

    // These logs sit directly in the composable body, so they run on every recomposition of this
    // block.
    Log.d("MINI_SCORECARD_TAG", "---------------------------------------------------------")
    Log.d("MINI_SCORECARD_TAG", "teamShortName: $teamShortName")
    Log.d("MINI_SCORECARD_TAG", "isFirstInningNow: $isFirstInningNow")
    Log.d("MINI_SCORECARD_TAG", "isSecondInningNow: $isSecondInningNow")
    Log.d("MINI_SCORECARD_TAG", "teamFirstInningScore: $teamFirstInningScore")
    Log.d("MINI_SCORECARD_TAG", "teamSecondInningScore: $teamSecondInningScore")
    Log.d("MINI_SCORECARD_TAG", "teamFirstInningOver: $teamFirstInningOver")
    Log.d("MINI_SCORECARD_TAG", "teamSecondInningOver: $teamSecondInningOver")
    Log.d("MINI_SCORECARD_TAG", "currentBattingOrder: $currentBattingOrder")
    Log.d("MINI_SCORECARD_TAG", "isShowYetToBatFirstInning: $isShowYetToBatFirstInning")
    Log.d("MINI_SCORECARD_TAG", "isShowYetToBatSecondInning: $isShowYetToBatSecondInning")
    Log.d("MINI_SCORECARD_TAG", "---------------------------------------------------------")


    // Muted 60% white, shared by the non-current score and both overs lines.
    val mutedTextColor = materialWhite.copy(alpha = 0.6f)
    val materialWhiteTextColor = materialWhite
    val manRoopFont = manropeFontFamily
    val mediSmall = MaterialTheme.fontSize.medSmall

    val materialWhiteStyle =
        TextStyle(
            color = materialWhiteTextColor,
            fontSize = mediSmall,
            fontWeight = FontWeight.W700,
            fontFamily = manRoopFont,
            textAlign = TextAlign.Center
        )
    // Highlight style for the first-innings score, active only while isFirstInningNow; the
    // second-innings style below follows isSecondInningNow the same way.
    val goldenTextColorAndStyleFirstInning =
        TextStyle(
            color = if (isFirstInningNow) secondary400 else mutedTextColor,
            fontSize = if (isFirstInningNow) MaterialTheme.typography.bodyMedium.fontSize else MaterialTheme.typography.bodySmall.fontSize,
            fontWeight = FontWeight.W700,
            fontFamily = manRoopFont,
            textAlign = TextAlign.Center
        )
    val goldenTextColorAndStyleSecondInning =
        TextStyle(
            color = if (isSecondInningNow) secondary400 else mutedTextColor,
            fontSize = if (isSecondInningNow) MaterialTheme.typography.bodyMedium.fontSize else MaterialTheme.typography.bodySmall.fontSize,
            fontWeight = FontWeight.W700,
            fontFamily = manRoopFont,
            textAlign = TextAlign.Center
        )

    // Overs text is always muted and light (W200), whichever innings is current.
    val fullTeamTextColor =
        TextStyle(
            color = mutedTextColor,
            fontSize = MaterialTheme.typography.bodySmall.fontSize,
            fontWeight = FontWeight.W200,
            fontFamily = manRoopFont
        )

    // Innings 3 and 4 mean this team bats a second time
    val showSecondInning = currentBattingOrder == "3" || currentBattingOrder == "4"
    Log.d("MINI_SCORECARD_TAG", "showSecond: $showSecondInning")
    // Main Column
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally
    )
    {

        //BadgesSection
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With isFlip the name comes before the logo, so on the right-hand side it sits toward
            // the centre.
            if (isFlip){
                AnimatedVisibility(
                    visible = isFirstInningNow
                ) {
                    Text(
                        text = "",
                        modifier = Modifier
                            .padding(
                                end = MaterialTheme.spacing.extraSmall
                            )
                            .basicMarquee()
                    )
                }
                Text(
                    text = teamShortName,
                    modifier = Modifier
                        .padding(end = MaterialTheme.spacing.extraSmall)
                        .basicMarquee(),
                    maxLines = 1,
                    style = materialWhiteStyle
                )
            }


            AsyncImage(
                model = teamLogoUrl,
                contentDescription = "",
                modifier = Modifier
                    .size(size = MaterialTheme.size.defaultIconSize)
                    .clip(CircleShape),
                placeholder = painterResource(R.drawable.ic_launcher_background),
                error = painterResource(R.drawable.ic_launcher_background),
                contentScale = ContentScale.Fit
            )

            // Without isFlip the logo comes first and the name follows it, the left-hand
            // arrangement.
            if (!isFlip){
                //Teams and Result Section
                Text(
                    text = teamShortName,
                    modifier = Modifier
                        .padding(start = MaterialTheme.spacing.extraSmall)
                        .basicMarquee(),
                    maxLines = 1,
                    style = materialWhiteStyle
                )
                AnimatedVisibility(
                    visible = isFlip
                ) {
                    Text(
                        text = "",
                        modifier = Modifier
                            .padding(
                                start = MaterialTheme.spacing.extraSmall
                            )
                            .basicMarquee()
                    )
                }
            }
        }

        Spacer(modifier = Modifier.height(MaterialTheme.spacing.extraSmall))


        // The first-innings line appears once that innings is current or its overs differ from
        // "0.0"; a team that has not batted keeps it hidden and relies on the "Yet to Bat" label
        // below.
        AnimatedVisibility(
            visible = isFirstInningNow || teamFirstInningOver != "0.0",
        ) {
            Row(
                modifier = Modifier.padding(
                    horizontal = MaterialTheme.spacing.extraSmall
                ),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                //Current Score
                if (!showSecondInning) {
                    // Before order "3" the first innings gets a stacked column, score above overs,
                    // as in MiniTeamDisplay.
                    Column(
                        modifier = Modifier,
                        verticalArrangement = Arrangement.SpaceBetween,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        Text(
                            text = teamFirstInningScore,
                            modifier = Modifier.basicMarquee(),
                            maxLines = 1,
                            style = goldenTextColorAndStyleFirstInning
                        )
                        Text(
                            text = teamFirstInningOver,
                            modifier = Modifier.basicMarquee(),
                            maxLines = 1,
                            style = fullTeamTextColor
                        )
                    }
                } else {
                    // From order "3" the first innings is squeezed to one line so the second
                    // innings fits below it within the same height.
                    Row(
                        modifier = Modifier,
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = teamFirstInningScore,
                            modifier = Modifier
                                .basicMarquee()
                                .padding(end = MaterialTheme.spacing.extraSmall),
                            maxLines = 1,
                            style = goldenTextColorAndStyleFirstInning
                        )
                        Text(
                            text = teamFirstInningOver,
                            modifier = Modifier.basicMarquee(),
                            maxLines = 1,
                            style = fullTeamTextColor
                        )
                    }
                }
            }
        }

        // Depends only on the flag passed in; in UpdatedScorecardBody order "0" also sets it, so
        // both labels show before play.
        if (isShowYetToBatFirstInning) {
            //If Yet To Bat
            Text(
                text = "Yet to Bat",
                style = TextStyle(
                    color = MaterialTheme.colorScheme.onSurface,
                    fontSize = MaterialTheme.typography.labelMedium.fontSize,
                    fontWeight = FontWeight.Light,
                    fontFamily = manRoopFont
                )
            )
        }


        // Second-innings parts are composed only at orders "3" and "4", so at order "1" or "2" an
        // a2Score or b2Score is never shown even if present.
        if (showSecondInning){
            AnimatedVisibility(
                visible = isSecondInningNow || teamSecondInningOver != "0.0",
            ) {
                Row(
                    modifier = Modifier.padding(
                        horizontal = MaterialTheme.spacing.extraSmall
                    ),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    //Current Score
                    Row(
                        modifier = Modifier,
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = teamSecondInningScore,
                            modifier = Modifier
                                .basicMarquee()
                                .padding(end = MaterialTheme.spacing.extraSmall),
                            maxLines = 1,
                            style = goldenTextColorAndStyleSecondInning
                        )

                        Text(
                            text = teamSecondInningOver,
                            modifier = Modifier.basicMarquee(),
                            maxLines = 1,
                            style = fullTeamTextColor
                        )
                    }
                }
            }

            // Unlike the first-innings label, this one is also hidden while the second innings is
            // current, so a team that has just started batting again shows its score line instead.
            if (isShowYetToBatSecondInning && !isSecondInningNow) {
                //If Yet To Bat Second Inning
                Text(
                    text = "Yet to Bat",
                    style = TextStyle(
                        color = MaterialTheme.colorScheme.onSurface,
                        fontSize = MaterialTheme.typography.labelMedium.fontSize,
                        fontWeight = FontWeight.Light,
                        fontFamily = manRoopFont
                    )
                )
            }
        }

    }

}

/**
 * Plain full-width horizontal divider in primary700 with the default thickness.
 */
@Composable
fun BlueDividerNew() {
    HorizontalDivider(
        color = primary700,
    )
}

// Footer of the mini scorecard: the CRR and RRR values, the announcement and the close icon.
@Composable
fun UpdatedScorecardFooter(
    crr: String?,
    rrr: String?,
    announcement: String,
    isSecondTeamFirstInningStarted: Boolean,
    isLive: Boolean,
    onClick: () -> Unit,
) {
    // Remembered so the close icon's clickable keeps the same interaction source across
    // recompositions.
    val interactionSource = remember { MutableInteractionSource() }
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {

        // Weights 1.5 and 2 split the row into roughly 43% for the run rates and 57% for the
        // announcement and close icon.
        Row(
            modifier = Modifier
                .weight(1.5f),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            AnimatedVisibility(
                visible = crr.isNullOrBlank().not(),
            ) {
                // Visible only for non-blank crr; the "-" fallback can appear only during the exit
                // animation, after crr has turned null while the item is still fading out.
                NewUpdatedBlueDividerNewItem(label = "CRR", value = crr ?: "-")
            }


            AnimatedVisibility(
                visible = crr.isNullOrBlank()
                    .not() && rrr.isNullOrBlank()
                    .not(),
            ) {

            }

            // RRR uses an emptiness check rather than blankness, so whitespace-only text still
            // shows the item with a blank value, unlike CRR.
            AnimatedVisibility(
                visible = rrr.isNullOrEmpty().not(),
            )
            {

                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    NewUpdatedBlueDividerNewItem(label = "RRR", value = rrr ?: "-")
                }
            }
        }
        Row(
            modifier = Modifier
                .weight(weight = 2f),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically /*the same level align it */
        ) {
            // Measured before the icon, this box takes 90% of the right-hand section, leaving
            // about 10% for the close icon.
            Box(
                modifier = Modifier.fillMaxWidth(0.9f),
                contentAlignment = Alignment.CenterEnd,
            ) {
                // Whether the raw announcement or the "Need … runs in … balls" line is shown is
                // decided inside ScorecardFooterAnnouncements from the started flag and the
                // announcement text.
                ScorecardFooterAnnouncements(
                    isSecondInningsStarted = isSecondTeamFirstInningStarted,
                    announcement = announcement
                )
            }

            AnimatedVisibility(visible = isLive) {
                // Laid out at 16 dp but drawn scaled by 1.75, about 28 dp, so the drawn arrow can
                // spill past its layout box; the click target keeps the 16 dp bounds and has no
                // ripple.
                Icon(
                    modifier = Modifier
                        .weight(weight = 1f)
                        .padding(start = MaterialTheme.spacing.small)
                        .size(16.dp)
                        .scale(1.75f)
                        .clickable(
                            interactionSource = interactionSource,
                            indication = null
                        ) { onClick() },
                    painter = painterResource(id = R.drawable.collapse_card_arrow),
                    contentDescription = "Close mini scorecard",
                    tint = Color.White
                )
            }
        }
    }
}

/**
 * Label and value pair; e.g. label "CRR" and value "7.50" render "CRR :" in muted white followed
 * by " 7.50" in bold primary300.
 */
@Composable
private fun NewUpdatedBlueDividerNewItem(
    label: String,
    value: String
) {
    val dividerLabelStyle = TextStyle(
        color = materialWhite.copy(alpha = 0.6f),
        fontSize = MaterialTheme.typography.bodySmall.fontSize,
        fontWeight = FontWeight.W500,
        fontFamily = manropeFontFamily
    )

    val dividerValueStyle = TextStyle(
        color = primary300,
        fontSize = MaterialTheme.typography.bodySmall.fontSize,
        fontWeight = FontWeight.Bold,
        fontFamily = manropeFontFamily
    )
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Text("$label :", style = dividerLabelStyle)
        Text(" $value", style = dividerValueStyle)
    }
}

/**
 * Footer announcement. When isSecondInningsStarted is true and the text does not contain "won" in
 * any case, the announcement is replaced by a NewRXBAnnotatedString built from its first two runs
 * of digits; otherwise the announcement itself scrolls endlessly in primary300.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun ScorecardFooterAnnouncements(
    isSecondInningsStarted: Boolean,
    announcement: String
) {
    val announcementStyle = TextStyle(
        color = primary300,
        fontSize = MaterialTheme.typography.bodySmall.fontSize,
        fontWeight = FontWeight.W500,
        fontFamily = manropeFontFamily
    )

    // collect every run of digits in the announcement as a number
    val range1 = Regex("\\D+").split(announcement)
        .filter { it.isNotEmpty() }
        .map { it.toInt() }

    // pull out the two (or default to 0)
    val firstRcb = range1.getOrNull(0) ?: 0
    // Example: "need 45 runs from 30 balls" splits around the non-digit stretches into "", "45",
    // "30", "" and the empty parts are dropped, giving 45 and 30; with only one number the balls
    // default to 0, and with none both do.
    val firstXi = range1.getOrNull(1) ?: 0

    // Going through Int drops leading zeros, so a "05" in the text is shown as "5".
    val rcb = firstRcb.toString()
    val xi = firstXi.toString()

    // Plain AnnotatedString with no spans, used only for the fallback text below.
    val annotatedString = AnnotatedString(announcement)

    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // lowercase() makes the "won" check case-insensitive, and any word containing those
        // letters also counts; e.g. "Won by 5 wickets" keeps the raw text even after the chase has
        // started.
        if (isSecondInningsStarted && !announcement.lowercase().contains("won")) {
            NewRXBAnnotatedString(rcb, xi)
        } else {
            // iterations Int.MAX_VALUE keeps the announcement scrolling for as long as it is too
            // wide for the 90% box.
            Text(
                modifier = Modifier
                    .padding(start = MaterialTheme.spacing.smallest)
                    .clip(RoundedCornerShape(80.dp))
                    .basicMarquee(iterations = Int.MAX_VALUE),
                text = annotatedString,
                style = announcementStyle
            )
        }
    }
}

// Shows "Need <runs> runs in <balls> balls" on one scrolling line, with the numbers highlighted.
@Suppress("ReusedModifierInstance")
@Composable
private fun NewRXBAnnotatedString(runs: String, balls: String) {
    val textStyle = TextStyle(
        color = materialWhite.copy(alpha = 0.6f),
        fontWeight = FontWeight.W500,
        fontFamily = manropeFontFamily,
        fontSize = MaterialTheme.typography.bodySmall.fontSize
    )

    val highlightTextStyle = SpanStyle(
        color = primary300,
        fontWeight = FontWeight.W500,
        fontFamily = manropeFontFamily,
        fontSize = MaterialTheme.typography.bodySmall.fontSize
    )
    // Example: runs "45" and balls "30" give "Need 45 runs in 30 balls", with only "45" and "30"
    // in primary300 and the rest in the muted base style.
    val annotatedString = buildAnnotatedString {
        append("Need ")
        withStyle(highlightTextStyle) {
            append(runs)
        }
        append(" runs in ")
        withStyle(highlightTextStyle) {
            append(balls)
        }
        append(" balls")
    }
    // One line with an endless marquee keeps a long target line scrolling instead of wrapping.
    Text(
        text = annotatedString,
        style = textStyle,
        maxLines = 1,
        modifier = Modifier
            .padding(start = MaterialTheme.spacing.small)
            .basicMarquee(iterations = Int.MAX_VALUE)
    )
}

// Renders digits larger and bolder than the other characters, in red when a wicket fell.
@Composable
private fun StyledDigitsText(primary: String, isWicket: Boolean, modifier: Modifier) {
    val digitStyle = SpanStyle(
        fontFamily = workSansFontFamily,
        fontWeight = FontWeight.W800,
        fontSize = MaterialTheme.fontSize.large,
        color = if (isWicket) wicketRed else materialWhite,
    )
    val separatorStyle = SpanStyle(
        fontFamily = workSansFontFamily,
        fontWeight = FontWeight.W700,
        fontSize = MaterialTheme.fontSize.medLarge,
        color = if (isWicket) wicketRed else materialWhite
    )
    val annotatedString = buildAnnotatedString {
        // Each character is styled on its own with Char.isDigit, so "120/3" gives large W800 spans
        // for 1, 2, 0 and 3 and a medLarge W700 span for "/"; letters and spaces also get the
        // separator style.
        primary.forEach { char ->
            if (char.isDigit()) {
                withStyle(digitStyle) {
                    append(char)
                }
            } else {
                withStyle(separatorStyle) {
                    append(char)
                }
            }
        }
    }
    // Centred on up to two lines; the modifier from UpdatedScorecardBody can carry the wicket
    // pulse.
    Text(text = annotatedString, modifier = modifier, textAlign = TextAlign.Center, maxLines = 2)
}
