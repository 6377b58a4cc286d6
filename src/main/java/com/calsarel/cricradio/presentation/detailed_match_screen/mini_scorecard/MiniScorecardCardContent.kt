/*
 * MiniScorecardContent swaps null inputs for defaults (empty strings and an empty Teams), wraps
 * them in a MiniScorecardCardContent, and draws it by calling that object's Content extension
 * inside with(...). Content stacks the scorecard body, a divider and the footer in a padded,
 * evenly spaced column inside a top-start box. The card keeps no state of its own, so every redraw
 * comes only from the arguments, and the click callback goes to the footer unchanged.
 */
package com.calsarel.cricradio.presentation.detailed_match_screen.mini_scorecard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.calsarel.cricradio.data.di.dto.live_score_card_response_dto.Teams
import com.calsarel.cricradio.presentation.common.ui.theme.spacing

/**
 * Most values arrive already defaulted; currentTeamInning and message stay nullable and become
 * empty strings only when Content passes them on.
 */
internal class MiniScorecardCardContent(val flagA: String, val flagB: String, val shortTeamA: String, val shortTeamB: String, val primaryText: String, val isWicket: Boolean, val innings: Teams, val currentTeamInning: String?, val currentBattingOrder: String, val battingFirstTeamCode: String, val isTestFormat: Boolean, val isSuperOver: Boolean, val crr: String, val rrr: String, val message: String?, val isLive: Boolean, val onClick: () -> Unit) {
    @Composable
    fun ColumnScope.Content() {
        Box(Modifier, contentAlignment = Alignment.TopStart) {
            Column(
                modifier = Modifier.padding(MaterialTheme.spacing.small),
                verticalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.small),
                horizontalAlignment = Alignment.Start
            ) {
                // Flags and short names travel as pairs in team A, team B order, so swapping the
                // constructor arguments swaps the sides shown.
                UpdatedScorecardBody(
                    Pair(flagA, flagB),
                    Pair(shortTeamA, shortTeamB),
                    primaryText,
                    isWicket,
                    innings,
                    currentTeamInning ?: "",
                    currentBattingOrder,
                    battingFirstTeamCode,
                    isTestFormat,
                    isSuperOver
                )
                BlueDividerNew()
                // The fourth argument is true only for the exact string "2"; "02", " 2" or "0" all
                // give false.
                UpdatedScorecardFooter(
                    crr,
                    rrr,
                    message ?: "",
                    currentBattingOrder == "2",
                    isLive,
                    onClick
                )
            }
        }
    }
}

@Composable
fun ColumnScope.MiniScorecardContent(
    teamALogo: String,
    teamBLogo: String,
    teamAShortName: String?,
    teamBShortName: String?,
    primaryText: String,
    isWicket: Boolean,
    teams: Teams?,
    currentTeamInning: String?,
    currBattingOrder: String,
    battingFirstTeamCode: String,
    isTestFormat: Boolean,
    isSuperOver: Boolean,
    runRate: String?,
    reqRunRate: String?,
    innings: String?,
    isLive: Boolean,
    onClick: () -> Unit
) {
    with(
        MiniScorecardCardContent(
            teamALogo, teamBLogo, teamAShortName ?: "", teamBShortName ?: "", primaryText, isWicket, teams ?: Teams(),
            currentTeamInning, currBattingOrder, battingFirstTeamCode, isTestFormat, isSuperOver, runRate ?: "",
            reqRunRate ?: "", innings, isLive, onClick
        )
    ) { Content() }
}
