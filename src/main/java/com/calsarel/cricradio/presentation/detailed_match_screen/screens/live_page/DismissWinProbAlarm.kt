/*
 * A callback that hides the win-probability alarm by setting the shared state it holds to false.
 */
package com.calsarel.cricradio.presentation.detailed_match_screen.screens.live_page

import androidx.compose.runtime.MutableState

class DismissWinProbAlarm(private val winProbAlarmClickedState: MutableState<Boolean>): () -> Unit {
    override fun invoke() {
        winProbAlarmClickedState.value = false
    }
}
