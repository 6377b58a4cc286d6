/*
 * Supplies a fresh Compose state holding a float Animatable that starts at 0f, so each call yields
 * a separate holder.
 */
package com.calsarel.cricradio.presentation.common.base_components.custom_collapsing_layout

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object CollapsingLayoutOffsetAnimatableFactory : () -> MutableState<Animatable<Float, AnimationVector1D>> {
    override fun invoke() = mutableStateOf(Animatable(0f))
}
