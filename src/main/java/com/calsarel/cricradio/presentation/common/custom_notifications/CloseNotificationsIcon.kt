/*
 * Supplies a sharp close icon, tinted with the theme's onSurface colour, for dismissing the
 * notifications dialog.
 */
package com.calsarel.cricradio.presentation.common.custom_notifications

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.sharp.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

internal val closeNotificationsIcon = @Composable {
    Icon(
        imageVector = Icons.Sharp.Close,
        contentDescription = "Close notifications dialog",
        tint = MaterialTheme.colorScheme.onSurface
    )
}

/**
 * Wraps the stored lambda so callers can use it as an ordinary composable function.
 */
@Composable
fun DismissIcon() = closeNotificationsIcon()
