/*
 * Turns a tap callback that receives an offset into the parameterless expansion callback, ignoring
 * where the tap landed.
 */
package com.calsarel.cricradio.presentation.overlay_screen

import androidx.compose.ui.geometry.Offset

internal class CollapsedOverlayExpansionTapListener(
    private val onExpansionChange: () -> Unit
) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        onExpansionChange()
    }
}
