/*
 * Wraps a Boolean state as a no-argument callback that sets it to true through setInitiateShare on
 * each call.
 */
package com.calsarel.cricradio.presentation.detailed_match_screen

import androidx.compose.runtime.MutableState

class ShareInitiateAction(private val initiateShare: MutableState<Boolean>) : () -> Unit {
    override fun invoke() = setInitiateShare(initiateShare, true)
}
