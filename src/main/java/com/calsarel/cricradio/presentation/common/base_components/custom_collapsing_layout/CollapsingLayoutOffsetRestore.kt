/*
 * Rebuilds an offset animatable from a saved float; only the value comes back, with no running
 * target or bounds.
 */
package com.calsarel.cricradio.presentation.common.base_components.custom_collapsing_layout

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.VectorConverter

internal object CollapsingLayoutOffsetRestore : (Float) -> Animatable<Float, AnimationVector1D> {
    override fun invoke(value: Float) = Animatable(value, Float.VectorConverter)
}
