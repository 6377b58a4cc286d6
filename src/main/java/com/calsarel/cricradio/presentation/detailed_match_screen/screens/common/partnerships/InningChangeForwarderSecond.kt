/*
 * A second named function class that hands each inning string unchanged to the wrapped
 * inning-change callback.
 */
package com.calsarel.cricradio.presentation.detailed_match_screen.screens.common.partnerships

private class InningChangeForwarderSecond(private val onInningChange: (String) -> Unit) : (String) -> Unit {
    override fun invoke(it: String) = onInningChange(it)
}
