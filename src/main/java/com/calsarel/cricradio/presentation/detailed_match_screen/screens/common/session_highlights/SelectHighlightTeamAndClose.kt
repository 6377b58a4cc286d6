/*
 * Callback that stores the picked team in the shared selection state, then closes the switch by
 * clearing the open flag.
 */
package com.calsarel.cricradio.presentation.detailed_match_screen.screens.common.session_highlights

import androidx.compose.runtime.MutableState

internal class SelectHighlightTeamAndClose(
  private val selectedHighlightTeam: MutableState<String>,
  private val openHighlightTeamSwitch: MutableState<Boolean>,
) : Function1<String, Unit> {
  override operator fun invoke(it: String) {
    selectedHighlightTeam.value = it
    openHighlightTeamSwitch.value = false
  }
}
