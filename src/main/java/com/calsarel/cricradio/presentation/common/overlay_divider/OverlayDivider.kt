/*
 * Draws a thin horizontal divider whose color defaults to the theme's onSurface at 10% alpha and
 * whose spacing defaults to theme spacing values.
 */
package com.calsarel.cricradio.presentation.common.overlay_divider

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import com.calsarel.cricradio.presentation.common.ui.theme.spacing

@Composable
fun OverlayDivider(
    verticalPadding: Dp = MaterialTheme.spacing.default, // Optional: for spacing around it
    horizontalPadding: Dp = MaterialTheme.spacing.small,
    color: Color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.1f)
) {
    // The padding wraps the line itself, so the horizontal value shortens both ends and the
    // vertical value adds space above and below.
    HorizontalDivider(
        modifier = Modifier
            .padding(
                horizontal = horizontalPadding,
                vertical = verticalPadding
            ),
        color = color
    )
}
