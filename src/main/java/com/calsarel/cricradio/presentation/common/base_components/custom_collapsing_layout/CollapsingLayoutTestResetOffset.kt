/*
 * Resets the held float state to 0f each time it is invoked, with no arguments needed.
 */
package com.calsarel.cricradio.presentation.common.base_components.custom_collapsing_layout

import androidx.compose.runtime.MutableFloatState

internal class CollapsingLayoutTestResetOffset(private val offsetState: MutableFloatState) : () -> Unit {
    override fun invoke() {
        offsetState.floatValue = 0f
    }
}
