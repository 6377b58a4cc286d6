package com.calsarel.cricradio.presentation.overlay_screen

/**
 * Preview-only expansion callback, so taps in previews change nothing.
 */
internal object ExpansionChangeOverlayTestNewPreviewNoOp : () -> Unit {
    override fun invoke() {
        // Preview callback intentionally does nothing.
    }
}
