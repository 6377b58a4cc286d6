/*
 * A factory that returns a new Compose boolean state, starting at false, each time it is invoked.
 */
package com.calsarel.cricradio.presentation.detailed_match_screen.screens.live_page

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object HighlightTeamSwitchState: () -> MutableState<Boolean> {
    override fun invoke() = mutableStateOf(false)
}
