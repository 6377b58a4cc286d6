/*
 * Forwards network connectivity changes to the detailed match and mini scorecard view models, but
 * only once delayDone reports true.
 */
package com.calsarel.cricradio.presentation.detailed_match_screen

import android.util.Log

import androidx.compose.runtime.MutableState

import com.calsarel.cricradio.presentation.detailed_match_screen.mini_scorecard.MiniScorecardViewModel

private fun reportConnection(
    isConnected: Boolean,
    detailedMatchViewModel: DetailedMatchViewModel,
    miniScorecardViewModel: MiniScorecardViewModel,
    delayDone: MutableState<Boolean>
) {
    // Until the delay is done, reports are dropped without logging or notifying either view model.
    if (isDelayDone(delayDone)) {
        Log.d("MAIN_TAG_VM_NET", "isConnected: $isConnected")
        if (isConnected) {
            detailedMatchViewModel.reconnected()
            miniScorecardViewModel.reconnected()
        } else if (!isConnected) {
            // In this branch isConnected is false, so both view models always receive
            // needsRefresh(true).
            detailedMatchViewModel.needsRefresh(!isConnected)
            miniScorecardViewModel.needsRefresh(!isConnected)
        }
    }
}
