package com.calsarel.cricradio.presentation.home_screen

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarVisuals
import androidx.compose.ui.graphics.Color

/** Snackbar message with the icon (drawable id and tint) shown at its left. */
data class SnackbarVisualsCustom(
    override val message: String,
    val leftIconId: Int,
    val leftIconTint: Color,
    override val actionLabel: String? = null,
    override val withDismissAction: Boolean = false,
    override val duration: SnackbarDuration = SnackbarDuration.Short,
) : SnackbarVisuals
