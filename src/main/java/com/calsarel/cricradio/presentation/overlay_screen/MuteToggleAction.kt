/*
 * Calls the mute callback with the opposite of the mute status captured when the action was built.
 */
package com.calsarel.cricradio.presentation.overlay_screen

internal class MuteToggleAction(
    private val onMuteStatusChange: (Boolean) -> Unit,
    private val isMute: Boolean
) : () -> Unit {
    override fun invoke() {
        onMuteStatusChange(!isMute)
    }
}
