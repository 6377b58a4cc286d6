/*
 * Function object that closes the bowler bottom sheet by setting its shared visibility state to
 * false.
 */
package com.calsarel.cricradio.presentation.detailed_match_screen.screens.live_page

import androidx.compose.runtime.MutableState

class BowlerFieldDismissBowlerSheet(private val showBowlerBottomSheet: MutableState<Boolean>) :
    () -> Unit {
    override fun invoke() {
        showBowlerBottomSheet.value = false
    }
}
