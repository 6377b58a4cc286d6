/*
 * Wraps a visibility flag in a no-argument callable that hides the sheet by setting it false; its
 * body matches HidePlayer4or6SheetAction.
 */
package com.calsarel.cricradio.presentation.detailed_match_screen.screens.scorecard_page

import androidx.compose.runtime.MutableState

internal class HideBowlerPlayer4or6SheetAction(
    private val showPlayer4or6BottomSheet: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showPlayer4or6BottomSheet.value = false
    }
}
