/*
 * Graphics layer block, shared as a single object, that shifts the drawn content 5 pixels down
 * without moving its layout position.
 */
package com.calsarel.cricradio.presentation.detailed_match_screen.screens.common.partnerships

import androidx.compose.ui.graphics.GraphicsLayerScope

private object PartnershipFieldStatsRowGraphicsLayer: (GraphicsLayerScope) -> Unit {
    override fun invoke(graphicsLayer: GraphicsLayerScope) {
        graphicsLayer.translationY = 5f
    }
}
