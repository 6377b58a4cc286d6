/*
 * Fills a Column with the fours-or-sixes sheet for the striker, or for the non-striker when
 * isStriker is false, then 64 dp of bottom space. The top-level function wraps the fourClick flag
 * in a new MutableState on each call. It then runs the class in the caller's ColumnScope, so the
 * flag is only read and no outside code holds that state.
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

import com.calsarel.cricradio.data.di.dto.detailed_match_data.Nonstriker
import com.calsarel.cricradio.data.di.dto.detailed_match_data.Striker
import com.calsarel.cricradio.presentation.common.bottom_sheets.players_4_or_6s.Player4or6RunsBottomSheet

class BatsmanFieldPlayer4or6Sheet(
    private val isStriker: Boolean,
    private val striker: Striker?,
    private val nonStriker: Nonstriker?,
    private val matchKey: String,
    private val fourClicked: MutableState<Boolean>
) {
    @Composable
    operator fun ColumnScope.invoke() {
        // A missing player object or a null name both reach the sheet as an empty string, not "-".
        val name: String? = if (isStriker) {
            striker?.name
        } else {
            nonStriker?.name
        }
        // Batsmen are queried with playerType "1"; a true flag searches "4", and false searches
        // "6".
        Player4or6RunsBottomSheet(
            playerName = name ?: "",
            playerType = "1",
            searchKey = if (fourClicked.value) "4" else "6",
            matchKey = matchKey
        )
        Spacer(Modifier.height(64.dp))
    }
}

@Composable
fun ColumnScope.BatsmanFieldSheetContent(isStriker: Boolean, striker: Striker?, nonStriker: Nonstriker?, matchKey: String, fourClick: Boolean) =
    with(BatsmanFieldPlayer4or6Sheet(isStriker, striker, nonStriker, matchKey, mutableStateOf(fourClick))) { invoke() }
