/*
 * Serves as a flow sink that copies each emitted animatable's float into a shared float state, so
 * readers of that state see the latest emitted offset.
 */
package com.calsarel.cricradio.presentation.common.base_components.custom_collapsing_layout

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableFloatState
import kotlinx.coroutines.flow.FlowCollector

internal class CollapsingLayoutOffsetCollector(
    private val offsetState: MutableFloatState
) : FlowCollector<Animatable<Float, AnimationVector1D>> {
    // Copies the animatable's current value into the offset state
    override suspend fun emit(value: Animatable<Float, AnimationVector1D>) {
        // Takes one reading per emission, so later animation frames reach the state only if
        // another emission arrives.
        offsetState.floatValue = value.value
    }
}
