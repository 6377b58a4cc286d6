package com.calsarel.cricradio.presentation.detailed_match_screen.mini_scorecard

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
import androidx.compose.runtime.Composable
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

/**
 * Shows the score card for the live match once a batting order is known. Tapping the card calls
 * onClick without a ripple.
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
    val miniScorecard = scoreCardResponse.data

    // The refresh creates a new load only when no data is present; otherwise it resumes the
    // existing one. The null check uses the data read at this composition.
    MiniMatchLifecycleHandler(
        onRefresh = {
            // Agar pehle se hi data hai toh sirf resume karein, warna naya data phetchein
            if (miniScorecard == null) {
                miniScorecardViewModel.create()
            } else {
                miniScorecardViewModel.resumed()
            }
        },
        onClear = { miniScorecardViewModel.destroyed() }
    )

    // This defaults to "a" when there is no data or no current team.
    val currBatTeamCode = miniScorecard?.currentTeam?:"a"
    Log.d("MINI_SCORECARD_TAG", "currBattingTeamCode: $currBatTeamCode")
    // Any code other than "a" is treated as team b. When the name is missing, the team code itself
    // is shown instead.
    val currBattingTeam = if (currBatTeamCode == "a") miniScorecard?.teams?.a?.name?:"a" else miniScorecard?.teams?.b?.name?:"b"
    Log.d("MINI_SCORECARD_TAG", "currBattingTeam: $currBattingTeam")
    val message = miniScorecard?.announcement
    // A missing logo becomes an empty string rather than null.
    val flagA = miniScorecard?.teams?.a?.logo?:""
    val flagB = miniScorecard?.teams?.b?.logo?:""
    val innings = miniScorecard?.teams
    Log.d("MINI_SCORECARD_TAG", "innings: $innings")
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
        // Order "1" means the current team batted first. Any other order, including the "0"
        // fallback, gives the other team. For example, order "2" with current team "a" gives "b".
        currentBattingOrder == "1" -> currBatTeamCode
        // Warna uska pehla order alt team ka hua (Inter-changed logic)
        else -> if (currBatTeamCode == "a") "b" else "a"
    }

    // --- STATES ---
    val interactionSource = remember { MutableInteractionSource() }
    var showMiniScorecard by remember { mutableStateOf(false) }

    // The card stays hidden while the order is "0", which is also the value used when no data has
    // loaded. Nothing here sets the flag back to false, so once shown the card stays shown.
    LaunchedEffect(currentBattingOrder) {
        if (currentBattingOrder != "0") {
            showMiniScorecard = true
        }

    }
    Column(modifier = Modifier.Companion.fillMaxWidth()){

        AnimatedVisibility(
            visible = showMiniScorecard,
        ){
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
