/*
 * Wraps the bowler sheet's visibility flag in a no-argument callable that hides the sheet, usable
 * wherever a () -> Unit is expected.
 */
package com.calsarel.cricradio.presentation.detailed_match_screen.screens.scorecard_page

import androidx.compose.runtime.MutableState

internal class HideBowlerStatsSheetAction(
    private val showBowlerBottomSheet: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showBowlerBottomSheet.value = false
    }
}
