/*
 * Suspends for 10_000 milliseconds (ten seconds), then sets delayDone to true through
 * setDelayDone; if the coroutine is cancelled before then, the flag stays unset.
 */
package com.calsarel.cricradio.presentation.detailed_match_screen

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.delay

private suspend fun markDelayDone(delayDone: MutableState<Boolean>) {
    delay(10_000)
    setDelayDone(delayDone, true)
}
