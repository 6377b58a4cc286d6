/*
 * Function object that closes the batsman bottom sheet by setting its shared visibility state to
 * false.
 */
package com.calsarel.cricradio.presentation.detailed_match_screen.screens.live_page

import androidx.compose.runtime.MutableState

class BatsmanFieldDismissBatsmanSheet(private val showBatsmanBottomSheet: MutableState<Boolean>) :
    () -> Unit {
    override fun invoke() {
        showBatsmanBottomSheet.value = false
    }
}
