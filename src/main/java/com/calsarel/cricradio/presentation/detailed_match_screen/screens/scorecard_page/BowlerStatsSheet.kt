/*
 * Renders a bowler's stats for one innings of a match in a bottom sheet column by delegating to
 * BowlerStatsBottomSheet, then adds 64 dp of bottom space.
 */
package com.calsarel.cricradio.presentation.detailed_match_screen.screens.scorecard_page

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.calsarel.cricradio.presentation.common.bottom_sheets.player_stats.BowlerStatsBottomSheet

@Composable
internal fun ColumnScope.BowlerDetailedStatsSheetContent(
    matchKey: String, currentInnings: String, playerName: String,
) {
    // currentInnings goes in as inning and playerName as bowlerName.
    BowlerStatsBottomSheet(
        matchKey = matchKey, inning = currentInnings, bowlerName = playerName,
    )
    Spacer(modifier = Modifier.height(64.dp))
}
