/*
 * On team selection, passes the string to onTeamChange, resets the inning to the fixed "1st Inn"
 * whatever was chosen before, and calls onDismiss last, after both updates.
 */
package com.calsarel.cricradio.presentation.detailed_match_screen.screens.common.partnerships

private class TeamChangeInningFirstDismissForwarder(private val onTeamChange: (String) -> Unit, private val onInningChange: (String) -> Unit, private val onDismiss: () -> Unit) : (String) -> Unit {
    override fun invoke(it: String) {
        onTeamChange(it)
        onInningChange("1st Inn")

        onDismiss()
    }
}
