/*
 * Creates a fresh float state at 0f; each call returns its own holder.
 */
package com.calsarel.cricradio.presentation.common.base_components.custom_collapsing_layout

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.mutableFloatStateOf

internal object CollapsingLayoutTopHeightStateFactory : () -> MutableFloatState {
    override fun invoke() = mutableFloatStateOf(0f)
}
