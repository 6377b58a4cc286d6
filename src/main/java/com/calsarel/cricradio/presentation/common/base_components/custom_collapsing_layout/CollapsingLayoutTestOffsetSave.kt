/*
 * Saves an offset animatable as its current float, leaving the SaverScope unused.
 */
package com.calsarel.cricradio.presentation.common.base_components.custom_collapsing_layout

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.saveable.SaverScope

internal object CollapsingLayoutTestOffsetSave : (SaverScope, Animatable<Float, AnimationVector1D>) -> Float {
    override fun invoke(
        scope: SaverScope,
        animatable: Animatable<Float, AnimationVector1D>
    ) = animatable.value
}
