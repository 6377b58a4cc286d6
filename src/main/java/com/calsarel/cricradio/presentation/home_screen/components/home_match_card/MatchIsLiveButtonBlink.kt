/*
 * Waits one second, then swaps a shared colour between two values, so calling it repeatedly makes
 * it blink.
 */
package com.calsarel.cricradio.presentation.home_screen.components.home_match_card

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import kotlinx.coroutines.delay

suspend fun matchIsLiveButtonBlink(onSurface: Color, onBackground: Color, color: MutableState<Color>) {
    delay(1000)
    // Any other colour is left unchanged.
    when (color.value) {
        onSurface -> color.value = onBackground

        onBackground -> color.value = onSurface
    }
}
