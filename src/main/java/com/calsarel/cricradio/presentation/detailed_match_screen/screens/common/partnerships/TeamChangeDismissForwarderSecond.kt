/*
 * A second team-select forwarder with the same steps: hand the string to onTeamChange, then call
 * onDismiss.
 */
package com.calsarel.cricradio.presentation.detailed_match_screen.screens.common.partnerships

private class TeamChangeDismissForwarderSecond(private val onTeamChange: (String) -> Unit, private val onDismiss: () -> Unit) : (String) -> Unit {
    override fun invoke(it: String) {
        onTeamChange(it)

        onDismiss()
    }
}
