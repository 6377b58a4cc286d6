package com.calsarel.cricradio.presentation.common.bottom_sheets.historical_odds

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// A row of three dots that jump one after another, with overlapping
// animations, for as long as isPressed is true.
@Composable
fun JumpingDots(
    isPressed: Boolean,
    modifier: Modifier = Modifier,
    dotSize: Dp = 6.dp,
    dotSpacing: Dp = 3.dp,
    jumpHeight: Float = 10f,
    jumpDuration: Int = 300,
    overlapFraction: Float = 0.3f,
) {
    // Needs at least as many entries as jumpAnimations, because it is indexed by dot.
    val colors = listOf(
        Color.White,
        Color.White,
        Color.White
    )
    val jumpAnimations: List<Animatable<Float, AnimationVector1D>> = remember { List(3) { Animatable(0f) } }

    LaunchedEffect(isPressed) {
        // isPressed is captured when the effect starts and never changes inside it. The loop ends
        // only when isPressed changes, which cancels this effect and the jumps it launched.
        while (isPressed) {
            jumpAnimations.forEachIndexed { index, _ ->
                launch {
                    animateJump(jumpAnimations, index, jumpHeight, jumpDuration)
                }
                // Each dot starts 300 × (1 − 0.3) = 210 ms after the previous one, so consecutive
                // jumps overlap by about 90 ms.
                delay((jumpDuration * (1 - overlapFraction)).toLong())
            }
        }
    }

    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(dotSpacing),
        modifier = modifier
    ) {
        jumpAnimations.forEachIndexed { index, anim ->
            Box(
                modifier = Modifier
                    .size(dotSize)
                    .graphicsLayer {
                        // Reading anim.value inside graphicsLayer moves the dot each frame without
                        // recomposing the Row.
                        translationY = anim.value
                    }
                    .background(colors[index], shape = CircleShape)
            )
        }
    }
}
