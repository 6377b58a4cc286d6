/*
 * Composable that draws the rounded zoom-out-map icon with the content description "See Full
 * Image"; it takes no parameters and handles no clicks itself.
 */
package com.calsarel.cricradio.presentation.home_screen.components.stories_stats_shorts

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ZoomOutMap
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

private class SeeFullImageIcon {
    @Composable
    operator fun invoke() {
        Icon(
            imageVector = Icons.Rounded.ZoomOutMap,
            contentDescription = "See Full Image"
        )
    }
}
