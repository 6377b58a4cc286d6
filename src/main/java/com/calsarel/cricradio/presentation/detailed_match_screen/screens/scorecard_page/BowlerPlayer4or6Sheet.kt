/*
 * Renders the bowler side of the runs sheet through the same Player4or6RunsBottomSheet as the
 * batsman sheet, with playerType "2" and a search key chosen by a plain Boolean.
 */
package com.calsarel.cricradio.presentation.detailed_match_screen.screens.scorecard_page

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.calsarel.cricradio.presentation.common.bottom_sheets.players_4_or_6s.Player4or6RunsBottomSheet

@Composable
internal fun ColumnScope.PlayerStatsSheetContent(
    playerName: String,
    matchKey: String,
    runsClicked: Boolean
) {
    // runsClicked true sends an empty searchKey and false sends "W"; since this takes a Boolean,
    // not a MutableState, the caller must pass a new value to switch.
    Player4or6RunsBottomSheet(
        playerName = playerName, playerType = "2", searchKey = if (runsClicked) "" else "W",
        matchKey = matchKey,
    )

    Spacer(modifier = Modifier.height(64.dp))
}
