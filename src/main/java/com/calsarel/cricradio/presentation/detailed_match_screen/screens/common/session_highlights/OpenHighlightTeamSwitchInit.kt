/*
 * Supplies the starting state for the switch's open flag: each call returns a new MutableState set
 * to false.
 */
package com.calsarel.cricradio.presentation.detailed_match_screen.screens.common.session_highlights

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object OpenHighlightTeamSwitchInit : Function0<MutableState<Boolean>> {
  override operator fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
