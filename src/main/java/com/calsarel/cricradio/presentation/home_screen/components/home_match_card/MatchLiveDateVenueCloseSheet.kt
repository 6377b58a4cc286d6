/*
 * Closes the alarms bottom sheet when invoked as a callback by clearing its shared open flag.
 */
package com.calsarel.cricradio.presentation.home_screen.components.home_match_card

import androidx.compose.runtime.MutableState

class MatchLiveDateVenueCloseSheet(private val openAlarmsBottomSheet: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        openAlarmsBottomSheet.value = false
    }
}
