/*
 * Passes only the height of a measured size to the height callback and drops the width.
 */
package com.calsarel.cricradio.presentation.overlay_screen

import androidx.compose.ui.unit.IntSize

internal class ExpandedOddsBodyHeightListener(
    private val onHeightChange: (Int) -> Unit
) : Function1<IntSize, Unit> {
    override fun invoke(size: IntSize) {
        onHeightChange(size.height)
    }
}
