/*
 * Renders a batsman's stats for one innings of a match inside a bottom sheet column by passing its
 * arguments to BatsmanStatsBottomSheet, then adds 64 dp of bottom space.
 */
package com.calsarel.cricradio.presentation.detailed_match_screen.screens.scorecard_page

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.calsarel.cricradio.presentation.common.bottom_sheets.player_stats.BatsmanStatsBottomSheet

@Composable
internal fun ColumnScope.BatsmanSheetContent(
    matchKey: String,
    currentInnings: String,
    name: String,
) {
    // currentInnings goes in as inning and name as batsmanName; matchKey is passed unchanged.
    BatsmanStatsBottomSheet(
        matchKey = matchKey,
        inning = currentInnings,
        batsmanName = name,
    )
    Spacer(modifier = Modifier.height(64.dp))
}
