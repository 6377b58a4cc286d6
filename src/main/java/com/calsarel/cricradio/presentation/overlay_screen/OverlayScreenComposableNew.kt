package com.calsarel.cricradio.presentation.overlay_screen

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

import com.calsarel.cricradio.R
import com.calsarel.cricradio.presentation.common.ui.theme.size
import com.calsarel.cricradio.presentation.common.ui.theme.spacing

/**
 * Only the start padding differs from OverlayScreenLambda2: spacing.smallest here,
 * spacing.extraSmall there. Icon, size and description are the same.
 */
@Composable
fun AnimatedVisibilityScope.OverlayScreenLambda1(
) {
    // Color.Unspecified leaves the bat drawable in its own colors instead of tinting it with the
    // current content color.
    Icon(
        painter = painterResource(id = R.drawable.cricket_bat_icon),
        contentDescription = "Batting team",
        modifier = Modifier
            .padding(start = MaterialTheme.spacing.smallest)
            .size(MaterialTheme.size.medSmall),
        // Tint can be applied if the vector needs to change color based on theme or state
        tint = Color.Unspecified
    )
}
@Composable
fun AnimatedVisibilityScope.OverlayScreenLambda2(
) {
    Icon(
        painter = painterResource(id = R.drawable.cricket_bat_icon),
        contentDescription = "Batting team",
        modifier = Modifier
            .padding(start = MaterialTheme.spacing.extraSmall)
            .size(MaterialTheme.size.medSmall),
        // Tint can be applied if the vector needs to change color based on theme or state
        tint = Color.Unspecified
    )
}
