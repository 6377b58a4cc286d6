/*
 * Wraps the batsman sheet's visibility flag in a no-argument callable that hides the sheet, usable
 * wherever a () -> Unit is expected.
 */
package com.calsarel.cricradio.presentation.detailed_match_screen.screens.scorecard_page

import androidx.compose.runtime.MutableState

internal class HideBatsmanStatsSheetAction(
    private val showBatsmanBottomSheet: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showBatsmanBottomSheet.value = false
    }
}
