/*
 * Suspends for two seconds, then sets isShowArrow to true; if the calling coroutine is cancelled
 * first, the flag stays unchanged.
 */
package com.calsarel.cricradio.presentation.home_screen

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

/**
 * Shows the arrow after a delay.
 */
internal class ShowArrowAfterDelay(private val isShowArrow: MutableState<Boolean>) {

    suspend fun show() {
        delay(2000)
        isShowArrow.value = true
    }
}
