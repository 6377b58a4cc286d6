/*
 * A callback that writes the given team string into the shared highlight-team state, replacing any
 * earlier value.
 */
package com.calsarel.cricradio.presentation.detailed_match_screen.screens.live_page

import androidx.compose.runtime.MutableState

class SelectHighlightTeam(private val selectedHighlightTeamState: MutableState<String>): (String) -> Unit {
    override fun invoke(team: String) {
        selectedHighlightTeamState.value = team
    }
}
