/*
 * Forwards a selected team string to onTeamChange and only then calls onDismiss, so the selection
 * is handled before dismissal.
 */
package com.calsarel.cricradio.presentation.detailed_match_screen.screens.common.partnerships

private class TeamChangeDismissForwarder(private val onTeamChange: (String) -> Unit, private val onDismiss: () -> Unit) : (String) -> Unit {
    override fun invoke(it: String) {
        onTeamChange(it)

        onDismiss()
    }
}
