package com.calsarel.cricradio.presentation.detailed_match_screen.mini_scorecard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.calsarel.cricradio.data.di.dto.live_score_card_response_dto.Teams

// The static team-score row of the mini scorecard, which lays out
// both teams' names, logos, runs, wickets and overs. It uses these members declared elsewhere:
// @Composable fun MiniTeamDisplay(isPrimary: Boolean, isHighlighted: Boolean, teamName: String, logoUrl: String, score: String, overs: String, isLive: Boolean = ...)
// @Composable private fun StyledDigitsText(text: String, flag: Boolean, modifier: Modifier)
@Composable
fun StaticTeamsDisplay(primaryText: String, miniScorecardTeams: Teams?) {

    val homeLogo = miniScorecardTeams?.a?.logo.orEmpty()
    val awayLogo = miniScorecardTeams?.b?.logo.orEmpty()
    val homeTeamName = miniScorecardTeams?.a?.shortName
    val awayTeamName = miniScorecardTeams?.b?.shortName

    // Runs and wickets fall back to "0" only when missing or empty; a whitespace-only value is
    // shown as is. Only a1Score is read for the home side.
    val homeRuns = miniScorecardTeams?.a?.a1Score?.runs
        ?.takeIf { it.isNotEmpty() } ?: "0"
    val homeWickets = miniScorecardTeams?.a?.a1Score?.wickets
        ?.takeIf { it.isNotEmpty() } ?: "0"
    // Overs fall back to "0.0" when missing, empty or blank.
    val homeOvers = miniScorecardTeams?.a?.a1Score?.overs
        ?.takeIf { it.isNotBlank() } ?: "0.0"
    // With runs "145" and no wickets, this reads "145/0".
    val homeScoreDisplay = "$homeRuns/$homeWickets"

    val awayRuns = miniScorecardTeams?.b?.b1Score?.runs
        ?.takeIf { it.isNotEmpty() } ?: "0"
    val awayWickets = miniScorecardTeams?.b?.b1Score?.wickets
        ?.takeIf { it.isNotEmpty() } ?: "0"
    val awayOvers = miniScorecardTeams?.b?.b1Score?.overs
        ?.takeIf { it.isNotBlank() } ?: "0.0"
    val awayScoreDisplay = "$awayRuns/$awayWickets"

    // Each of the three boxes takes weight 1f, so each gets a third of the width and the status
    // text stays centred whatever the team name lengths.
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
            // Neither side is marked primary or highlighted here, and isLive keeps its default.
            MiniTeamDisplay(
                isPrimary = false,
                isHighlighted = false,
                teamName = homeTeamName.orEmpty(),
                logoUrl = homeLogo,
                score = homeScoreDisplay,
                overs = homeOvers,
            )
        }

        // Status
        Box(
            modifier = Modifier.weight(1f),
            contentAlignment = Alignment.Center,
        ) {
            StyledDigitsText(
                text = primaryText,
                flag = false,
                modifier = Modifier,
            )
        }

        // Away
        Box(
            modifier = Modifier.weight(1f),
            contentAlignment = Alignment.CenterEnd,
        ) {
            MiniTeamDisplay(
                isPrimary = false,
                isHighlighted = false,
                teamName = awayTeamName.orEmpty(),
                logoUrl = awayLogo,
                score = awayScoreDisplay,
                overs = awayOvers,
            )
        }
    }
}
