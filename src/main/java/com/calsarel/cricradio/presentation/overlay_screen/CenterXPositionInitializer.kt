/*
 * Creates a new Compose float state starting at 0f on every call, so no two callers share one
 * instance.
 */
package com.calsarel.cricradio.presentation.overlay_screen

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.mutableFloatStateOf

internal object CenterXPositionInitializer : () -> MutableFloatState {
    override fun invoke(): MutableFloatState {
        return mutableFloatStateOf(0f)
    }
}
