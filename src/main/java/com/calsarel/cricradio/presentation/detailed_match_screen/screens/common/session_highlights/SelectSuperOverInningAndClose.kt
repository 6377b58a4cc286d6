/*
 * Inning callback for super over highlights: writes the picked inning, then clears the open flag,
 * the same two writes as SelectInningAndClose.
 */
package com.calsarel.cricradio.presentation.detailed_match_screen.screens.common.session_highlights

import androidx.compose.runtime.MutableState

// Callback: only inning changes, team stays the same.
internal class SelectSuperOverInningAndClose(
  private val selectedInning: MutableState<String>,
  private val openHighlightTeamSwitch: MutableState<Boolean>,
) : Function1<String, Unit> {
  override operator fun invoke(it: String) {
    selectedInning.value = it
    openHighlightTeamSwitch.value = false
  }
}
