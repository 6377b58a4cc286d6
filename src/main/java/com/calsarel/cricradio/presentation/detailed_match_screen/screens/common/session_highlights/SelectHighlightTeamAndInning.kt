package com.calsarel.cricradio.presentation.detailed_match_screen.screens.common.session_highlights

import androidx.compose.runtime.MutableState

// Callback: team change also selects that team's first inning
// ("a_1" for team A, "b_1" otherwise).
internal class SelectHighlightTeamAndInning(
  private val teamA: String,
  private val selectedHighlightTeam: MutableState<String>,
  private val selectedHighlightInning: MutableState<String>,
  private val openHighlightTeamSwitch: MutableState<Boolean>,
) : Function1<String, Unit> {
  override operator fun invoke(it: String) {
    selectedHighlightTeam.value = it
    // The comparison is exact. Any value other than teamA, including teamB or an unknown name,
    // maps to "b_1".
    selectedHighlightInning.value = if (it == teamA) "a_1" else "b_1"
    openHighlightTeamSwitch.value = false
  }
}
