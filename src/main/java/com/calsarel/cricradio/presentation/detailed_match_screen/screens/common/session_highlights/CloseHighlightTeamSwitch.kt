/*
 * Function object that closes the highlight team switch by setting the shared open flag to false.
 */
package com.calsarel.cricradio.presentation.detailed_match_screen.screens.common.session_highlights

import androidx.compose.runtime.MutableState

internal class CloseHighlightTeamSwitch(
  private val openHighlightTeamSwitch: MutableState<Boolean>,
) : Function0<Unit> {
  override operator fun invoke(): Unit {
    openHighlightTeamSwitch.value = false
  }
}
