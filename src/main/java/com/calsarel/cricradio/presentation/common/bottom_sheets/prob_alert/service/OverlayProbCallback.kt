/*
 * Asks the holder of an overlay to remove the given ComposeView.
 */
package com.calsarel.cricradio.presentation.common.bottom_sheets.prob_alert.service

import androidx.compose.ui.platform.ComposeView

interface OverlayProbCallback {
    fun removeOverlay(composeView: ComposeView)
}
