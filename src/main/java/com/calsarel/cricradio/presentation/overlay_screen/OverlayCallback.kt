/*
 * Declares the callbacks an overlay card uses to tell its host about drags, showing the dismissal
 * target, removal and position changes. Each call carries the match key and the ComposeView so the
 * host can tell overlays apart.
 */
package com.calsarel.cricradio.presentation.overlay_screen

import androidx.compose.ui.platform.ComposeView

interface OverlayCallback {
    fun onDragToDismiss(
        centerX: Float,
        centerY: Float,
        matchKey: String,
        isDragging: Boolean,
        composeView: ComposeView
    )

    fun onDragShowDismissal(
        centerX: Float,
        centerY: Float,
        isDragging: Boolean,
        matchKey: String,
        composeView: ComposeView
    )

    fun removeOverlay(matchKey: String, composeView: ComposeView)
    fun onUpdateOverlayPosition(
        x: Float,
        y: Float,
        parentRowWidth: Int,
        matchKey: String,
        composeView: ComposeView
    )
}
