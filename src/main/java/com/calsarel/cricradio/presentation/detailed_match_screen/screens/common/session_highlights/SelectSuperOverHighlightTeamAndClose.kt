/*
 * Team callback for super over highlights: stores the picked team, then clears the open flag, the
 * same two writes as SelectHighlightTeamAndClose.
 */
package com.calsarel.cricradio.presentation.detailed_match_screen.screens.common.session_highlights

import androidx.compose.runtime.MutableState

// Callback: only team changes, inning stays the same.
internal class SelectSuperOverHighlightTeamAndClose(
  private val selectedHighlightTeam: MutableState<String>,
  private val openHighlightTeamSwitch: MutableState<Boolean>,
) : Function1<String, Unit> {
  override operator fun invoke(it: String) {
    selectedHighlightTeam.value = it
    openHighlightTeamSwitch.value = false
  }
}
