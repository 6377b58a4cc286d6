/*
 * Fills a Column with the deliveries sheet for the current bowler, or for the last bowler when
 * isBowler is false, then 64 dp of bottom space. KeyFieldsOfPlayerField wraps the runsClicked flag
 * in a new MutableState on each call. It then invokes the class in the caller's ColumnScope, so
 * the flag is read once per composition.
 */
package com.calsarel.cricradio.presentation.detailed_match_screen.screens.live_page

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.calsarel.cricradio.data.di.dto.detailed_match_data.Bowler
import com.calsarel.cricradio.data.di.dto.detailed_match_data.LastBowler
import com.calsarel.cricradio.presentation.common.bottom_sheets.players_4_or_6s.Player4or6RunsBottomSheet

class BowlerFieldPlayer4or6Sheet(
    private val isBowler: Boolean,
    private val bowler: Bowler?,
    private val lastBowler: LastBowler?,
    private val matchKey: String,
    private val runsClicked: MutableState<Boolean>
) {
    @Composable
    operator fun ColumnScope.invoke() {
        val name: String? = if (isBowler) {
            bowler?.name
        } else {
            lastBowler?.name
        }
        // Bowlers are queried with playerType "2"; searchKey is "W" when runsClicked is false,
        // otherwise an empty key, and a missing name becomes "-".
        Player4or6RunsBottomSheet(
            playerName = name ?: "-",
            playerType = "2",
            searchKey = if (runsClicked.value) "" else "W",
            matchKey = matchKey
        )
        Spacer(Modifier.height(64.dp))
    }
}

@Composable
fun ColumnScope.KeyFieldsOfPlayerField(isBowler: Boolean, bowler: Bowler?, lastBowler: LastBowler?, matchKey: String, runsClicked: Boolean) =
    with(BowlerFieldPlayer4or6Sheet(isBowler, bowler, lastBowler, matchKey, mutableStateOf(runsClicked))) { invoke() }
