/*
 * Function object that hides the bowler's four-or-six sheet by writing false to its shared
 * visibility state.
 */
package com.calsarel.cricradio.presentation.detailed_match_screen.screens.live_page

import androidx.compose.runtime.MutableState

class BowlerFieldDismissPlayer4or6Sheet(private val showPlayer4or6BottomSheet: MutableState<Boolean>) :
    () -> Unit {
    override fun invoke() {
        showPlayer4or6BottomSheet.value = false
    }
}
