/*
 * Draws a fixed 100 dp green box as content for an AnimatedVisibility block. Being an extension on
 * AnimatedVisibilityScope, it can only be called inside such a block.
 */
package com.calsarel.cricradio.presentation.overlay_screen

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun AnimatedVisibilityScope.OverlayServiceLambda1(
) {
    Box(
        modifier = Modifier
            .size(100.dp)
            .background(Color.Green)
    )
}
