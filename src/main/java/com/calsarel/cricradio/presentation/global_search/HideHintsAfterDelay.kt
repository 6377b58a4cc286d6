/*
 * Waits eight seconds, then sets the shared hint flag to false.
 */
package com.calsarel.cricradio.presentation.global_search

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun hideHintsAfterDelay(showHints: MutableState<Boolean>) {
    delay(8000)
    showHints.value = false
}
