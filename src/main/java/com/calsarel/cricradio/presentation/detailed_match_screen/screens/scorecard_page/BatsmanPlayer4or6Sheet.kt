/*
 * Fills a bottom sheet column with a batsman's fours or sixes for one match, picked by a shared
 * toggle, then pads the bottom.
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
internal fun ColumnScope.Player4or6SheetContent(
    name: String,
    matchKey: String,
    fourClicked: MutableState<Boolean>,
) {
    // searchKey reads fourClicked on each recomposition, so true sends "4" and false sends "6";
    // playerType is always "1" here.
    Player4or6RunsBottomSheet(
        playerName = name, playerType = "1", searchKey = if (fourClicked.value) "4" else "6",
        matchKey = matchKey,
    )

    // Adds 64 dp of empty space below the sheet content.
    Spacer(modifier = Modifier.height(64.dp))
}
