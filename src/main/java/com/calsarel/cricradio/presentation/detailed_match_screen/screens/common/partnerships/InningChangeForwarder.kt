/*
 * Wraps an inning-change callback in a named function class that passes each string straight
 * through.
 */
package com.calsarel.cricradio.presentation.detailed_match_screen.screens.common.partnerships

private class InningChangeForwarder(private val onInningChange: (String) -> Unit) : (String) -> Unit {
    override fun invoke(it: String) = onInningChange(it)
}
