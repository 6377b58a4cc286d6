/*
 * Callback that writes the picked inning into the shared selection state, then closes the switch;
 * the team selection is left untouched.
 */
package com.calsarel.cricradio.presentation.detailed_match_screen.screens.common.session_highlights

import androidx.compose.runtime.MutableState

internal class SelectInningAndClose(
  private val selectedInning: MutableState<String>,
  private val openHighlightTeamSwitch: MutableState<Boolean>,
) : Function1<String, Unit> {
  override operator fun invoke(it: String) {
    selectedInning.value = it
    openHighlightTeamSwitch.value = false
  }
}
