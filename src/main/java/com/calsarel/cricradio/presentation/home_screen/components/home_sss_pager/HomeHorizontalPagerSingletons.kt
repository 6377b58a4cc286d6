/*
 * Keeps the home pager's composable lambdas as top-level values, so each is created once.
 */
package com.calsarel.cricradio.presentation.home_screen.components.home_sss_pager

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

// Composable content that draws nothing.
val homeHorizontalPagerEmptyContent: @Composable () -> Unit = {}

/**
 * Draws a horizontal divider in the theme's primary colour; it can only be called with an
 * AnimatedVisibilityScope receiver.
 */
val homeHorizontalPagerDivider: @Composable AnimatedVisibilityScope.() -> Unit = {
    HorizontalDivider(
        color = MaterialTheme.colorScheme.primary
    )
}
