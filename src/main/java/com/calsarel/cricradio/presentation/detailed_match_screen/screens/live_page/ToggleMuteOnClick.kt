/*
 * Click handler that inverts the shared isMute state on each call; composables reading it
 * recompose.
 */
package com.calsarel.cricradio.presentation.detailed_match_screen.screens.live_page

import androidx.compose.runtime.MutableState

private class ToggleMuteOnClick(private val isMute: MutableState<Boolean>) : () -> Unit {

    override fun invoke() {
        isMute.value = !isMute.value
    }
}
