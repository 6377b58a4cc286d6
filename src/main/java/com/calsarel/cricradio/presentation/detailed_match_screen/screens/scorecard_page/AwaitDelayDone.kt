/*
 * Suspends the calling coroutine for 10 000 ms, then sets delayDone to true so
 * notifyConnectionChange starts acting on events.
 */
package com.calsarel.cricradio.presentation.detailed_match_screen.screens.scorecard_page

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal suspend fun awaitDelayDone(delayDone: MutableState<Boolean>) {
    delay(10000L)
    delayDone.value = true
}
