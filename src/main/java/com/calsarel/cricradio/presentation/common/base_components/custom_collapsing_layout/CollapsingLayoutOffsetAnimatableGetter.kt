/*
 * Unwraps a Compose state that holds the offset animatable and returns whichever Animatable it
 * holds at call time.
 */
package com.calsarel.cricradio.presentation.common.base_components.custom_collapsing_layout

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState

internal class CollapsingLayoutOffsetAnimatableGetter(
    private val offsetAnimatable: MutableState<Animatable<Float, AnimationVector1D>>
) : () -> Animatable<Float, AnimationVector1D> {
    /**
     * Reading the state's value here registers the read, so observers react when the animatable is
     * replaced.
     */
    override fun invoke(): Animatable<Float, AnimationVector1D> = offsetAnimatable.value
}
