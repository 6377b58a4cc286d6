package com.calsarel.cricradio.presentation.detailed_match_screen.mini_scorecard

import android.util.Log
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale

import com.calsarel.cricradio.data.di.dto.live_score_card_response_dto.Teams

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
    // Scale runs 1 → 1.5 over 900 ms and reverses back, so one full pulse takes 1.8 s. The
    // transition always runs, but its value is only applied when isWicket is true.
    val scale by infinite.animateFloat(
        initialValue = 1f, targetValue = 1.5f,
        animationSpec = infiniteRepeatable(
            tween(durationMillis = 900, easing = LinearEasing),
            repeatMode = RepeatMode.Reverse
        ), label = "Wicket"
    )
    val wicketModifier = if (isWicket) Modifier.scale(scale) else Modifier

    // Empty values fall back to "0", so an innings with no data reads "0/0". Runs and wickets use
    // isNotEmpty but overs use isNotBlank, so whitespace-only runs or wickets are kept as they
    // are. Example: runs "145" with wickets "" gives "145/0".
    val firstInningTeamARuns = innings?.a?.a1Score?.runs?.takeIf { it.isNotEmpty() } ?: "0"
    val secondInningTeamARuns = innings?.a?.a2Score?.runs?.takeIf { it.isNotEmpty() } ?: "0"
    val superOverTeamARuns = innings?.a?.a3Score?.runs?.takeIf { it.isNotEmpty() } ?: "0"

    val firstInningTeamAWickets = innings?.a?.a1Score?.wickets?.takeIf { it.isNotEmpty() } ?: "0"
    val secondInningTeamAWickets = innings?.a?.a2Score?.wickets?.takeIf { it.isNotEmpty() } ?: "0"
    val superOverTeamAWickets = innings?.a?.a3Score?.wickets?.takeIf { it.isNotEmpty() } ?: "0"

    val firstInningTeamAOvers = innings?.a?.a1Score?.overs?.takeIf { it.isNotBlank() } ?: "0.0"
    val secondInningTeamAOvers = innings?.a?.a2Score?.overs?.takeIf { it.isNotBlank() } ?: "0.0"
    val superOverTeamAOvers = innings?.a?.a3Score?.overs?.takeIf { it.isNotBlank() } ?: "0.0"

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

    // currentTeamInning has the form "<team>_<n>", where n is 1 or 2 for an innings and 3 for the
    // super over. Any other value leaves all six flags false, so neither side is marked as
    // batting.
    val isAFirstInningNow = (currentTeamInning == "a_1")
    val isASecondInningNow = (currentTeamInning == "a_2")
    val isASuperOverNow = (currentTeamInning == "a_3")

    val isBFirstInningNow = (currentTeamInning == "b_1")
    val isBSecondInningNow = (currentTeamInning == "b_2")
    val isBSuperOverNow = (currentTeamInning == "b_3")

    // Team A only shows "yet to bat" when team B batted first. The overs check is a plain string
    // match, so it holds when A's first-innings overs are missing or blank (they fall back to
    // "0.0") or literally "0.0".
    val isShowYetToBatFirstTeamFirstInning = (battingFirstTeamCode == "b" &&  (currentBattingOrder == "1" && firstInningTeamAOvers == "0.0"))
    // Batting order "3" or "4" means the match is in its second innings, for either side.
    val isShowYetToBatFirstTeamSecondInning = (battingFirstTeamCode == "b" && ( (currentBattingOrder == "3" || currentBattingOrder == "4") && secondInningTeamAOvers == "0.0"))
    // Super-over "yet to bat" uses batting order "3" and A's first-innings overs, not the a3
    // overs.
    val isSuperOverYetToBatFirst = (battingFirstTeamCode == "b" &&  (currentBattingOrder == "3" && firstInningTeamAOvers == "0.0"))

    // Mirror of the team A flags: team B only shows "yet to bat" when team A batted first.
    val isShowYetToBatSecondTeamFirstInning = (battingFirstTeamCode == "a" && (currentBattingOrder == "1" && firstInningTeamBOvers == "0.0"))
    val isShowYetToBatSecondTeamSecondInning = (battingFirstTeamCode == "a" && ( (currentBattingOrder == "3" || currentBattingOrder == "4") && secondInningTeamBOvers == "0.0"))
    val isSuperOverYetToBatSecond = (battingFirstTeamCode == "a" &&  (currentBattingOrder == "3" && firstInningTeamBOvers == "0.0"))

    // This effect is keyed on innings alone. A change to any other parameter does not relaunch it,
    // so the logged values come from the composition that launched it.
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

    // Each of the three boxes has weight 1f, so every column gets an equal third of the width
    // whatever its content.
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically) {
        // Team A (<- left)
        Box(
            modifier = Modifier.weight(1f),
                contentAlignment = Alignment.CenterStart) {
            // Test format shows both innings for the team. Batting order "0" marks both innings as
            // yet to bat, whatever the overs are.
            if (isTestFormat) {
                TestMatchMiniTeamDisplay(
                    isFirstTeamBatting = isAFirstInningNow,
                    isSecondTeamBatting = isASecondInningNow,
                    firstOvers = firstInningTeamAOvers,
                    secondOvers = secondInningTeamAOvers,
                    battingOrder = currentBattingOrder,
                    teamName = (teamNameCodes.first ?: ""),
                    teamLogo = teamLogoUrl.first,
                    firstScore = firstInningTeamAScore,
                    secondScore = secondInningTeamAScore,
                    showFirstYetToBat = (isShowYetToBatFirstTeamFirstInning || currentBattingOrder == "0"),
                    showSecondYetToBat = (isShowYetToBatFirstTeamSecondInning || currentBattingOrder == "0")
                )
            }else {
                // In a super over only the a3/b3 scores are shown, and the regular innings scores
                // are hidden.
                if (isSuperOver) {
                    MiniTeamDisplay(isASuperOverNow,
                        isSuperOverYetToBatFirst,
                        (teamNameCodes.first ?: ""),
                        teamLogoUrl.first,
                        superOverTeamAScore,
                        superOverTeamAOvers)
                }else {
                    MiniTeamDisplay(isAFirstInningNow,
                        isShowYetToBatFirstTeamFirstInning,
                        (teamNameCodes.first ?: ""),
                        teamLogoUrl.first,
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
            // The pulsing modifier only reaches the middle text. The team columns never animate.
            StyledDigitsText(primary, isWicket, wicketModifier)
        }

        // Team B (-> right)
        Box(
            modifier = Modifier.weight(1f),
            contentAlignment = Alignment.CenterEnd) {
            if (isTestFormat) {
                // Same rule as team A: batting order "0" forces both of B's innings to "yet to
                // bat".
                val isShowFirstInningYetToBat =
                    (isShowYetToBatSecondTeamFirstInning || currentBattingOrder == "0")
                val isShowSecondInningYetToBat =
                    (isShowYetToBatSecondTeamSecondInning || currentBattingOrder == "0")
                TestMatchMiniTeamDisplay(
                    isFirstTeamBatting = isBFirstInningNow,
                    isSecondTeamBatting = isBSecondInningNow,
                    isRightSide = true,
                    firstOvers = firstInningTeamBOvers,
                    secondOvers = secondInningTeamBOvers,
                    battingOrder = currentBattingOrder,
                    teamName = (teamNameCodes.second ?: ""),
                    teamLogo = teamLogoUrl.second,
                    firstScore = firstInningTeamBScore,
                    secondScore = secondInningTeamBScore,
                    showFirstYetToBat = isShowFirstInningYetToBat,
                    showSecondYetToBat = isShowSecondInningYetToBat
                )
            }else {
                if (isSuperOver) {
                    // Same arguments as team A's call, plus a trailing true that only the
                    // right-hand side passes.
                    MiniTeamDisplay(isBSuperOverNow,
                        isSuperOverYetToBatSecond,
                        (teamNameCodes.second ?: ""),
                        teamLogoUrl.second,
                        superOverTeamBScore,
                        superOverTeamBOvers,
                        true)
                }else {
                    MiniTeamDisplay(isBFirstInningNow,
                        isShowYetToBatSecondTeamFirstInning,
                        (teamNameCodes.second ?: ""),
                        teamLogoUrl.second,
                        firstInningTeamBScore,
                        firstInningTeamBOvers,
                        true)
                }
            }
        }
    }
}
