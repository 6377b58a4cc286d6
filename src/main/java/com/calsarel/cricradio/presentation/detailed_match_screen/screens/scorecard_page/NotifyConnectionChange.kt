/*
 * Forwards a connectivity change to ScorecardPageViewModel once the startup delay has passed: a
 * reconnect calls reconnected(), a lost connection calls needsRefresh(true).
 */
package com.calsarel.cricradio.presentation.detailed_match_screen.screens.scorecard_page

import android.util.Log

import androidx.compose.runtime.MutableState

internal fun notifyConnectionChange(
    isConnected: Boolean,
    viewModel: ScorecardPageViewModel,
    delayDone: MutableState<Boolean>,
) {

    // Until awaitDelayDone sets delayDone, every change is dropped, not queued.
    if (!delayDone.value)
        return

    Log.d("MAIN_TAG_VM_NET", "isConnected: $isConnected")
    if (isConnected) viewModel.reconnected()
    else if (!isConnected) viewModel.needsRefresh(true)

}
