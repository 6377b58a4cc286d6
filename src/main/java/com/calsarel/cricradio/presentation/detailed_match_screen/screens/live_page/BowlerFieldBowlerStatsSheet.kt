/*
 * Shows the stats sheet for the current bowler, or for the last bowler when isBowler is false,
 * inside a Column. A spinner is added while the inputs are incomplete, followed by 64 dp of bottom
 * space. PlayerStats builds the class and runs it in the caller's ColumnScope.
 */
package com.calsarel.cricradio.presentation.detailed_match_screen.screens.live_page

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.calsarel.cricradio.data.di.dto.detailed_match_data.Bowler
import com.calsarel.cricradio.data.di.dto.detailed_match_data.LastBowler
import com.calsarel.cricradio.presentation.common.bottom_sheets.player_stats.BowlerStatsBottomSheet
import androidx.compose.material3.CircularProgressIndicator

class BowlerFieldBowlerStatsSheet(
    private val name: String?,
    private val bowler: Bowler?,
    private val isBowler: Boolean,
    private val lastBowler: LastBowler?,
    private val matchKey: String,
    private val currentInnings: String
) {
    @Composable
    operator fun ColumnScope.invoke() {
        // Loading means a blank name, or a null Bowler when isBowler is true, or a null LastBowler
        // when it is false. For example, isBowler false with bowler null but lastBowler set is not
        // loading. The sheet below is composed either way.
        if (name.isNullOrEmpty() || (bowler == null && isBowler) || (lastBowler == null && !isBowler)) {
            CircularProgressIndicator()
        }
        BowlerStatsBottomSheet(
            matchKey = matchKey,
            inning = currentInnings,
            bowlerName = name ?: "-"
        )
        Spacer(Modifier.height(64.dp))
    }
}

@Composable
fun ColumnScope.PlayerStats(playerName: String?, bowler: Bowler?, isBowler: Boolean, lastBowler: LastBowler?, matchKey: String, currentInnings: String) =
    with(BowlerFieldBowlerStatsSheet(playerName, bowler, isBowler, lastBowler, matchKey, currentInnings)) { invoke() }
