/*
 * Shows the stats body for one batsman inside a Column: a spinner while the batsman name or runs
 * text is empty, then the batsman stats sheet for this match and innings, then 64 dp of bottom
 * space. The top-level function runs it in the caller's ColumnScope.
 */
package com.calsarel.cricradio.presentation.detailed_match_screen.screens.live_page

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.calsarel.cricradio.presentation.common.bottom_sheets.player_stats.BatsmanStatsBottomSheet
import androidx.compose.material3.CircularProgressIndicator

class BatsmanFieldBatsmanStatsSheet(
    private val name: String?,
    private val runs: String,
    private val matchKey: String,
    private val currentInnings: String
) {
    @Composable
    operator fun ColumnScope.invoke() {
        // The spinner does not replace the stats sheet below it, and a null name still reaches
        // that sheet as "-".
        if (name.isNullOrEmpty() || runs.isEmpty()) {
            CircularProgressIndicator()
        }
        BatsmanStatsBottomSheet(
            matchKey = matchKey,
            inning = currentInnings,
            batsmanName = name ?: "-"
        )
        Spacer(Modifier.height(64.dp))
    }
}

@Composable
fun ColumnScope.BatsmanFieldBatsmanSheetContent(name: String?, subsId: String, matchKey: String, currentInnings: String) =
    with(BatsmanFieldBatsmanStatsSheet(name, subsId, matchKey, currentInnings)) { invoke() }
