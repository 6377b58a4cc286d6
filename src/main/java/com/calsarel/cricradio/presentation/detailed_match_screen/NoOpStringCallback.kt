/*
 * A shared singleton String callback that ignores its argument and does nothing.
 */
package com.calsarel.cricradio.presentation.detailed_match_screen

object NoOpStringCallback : (String) -> Unit {
    override fun invoke(it: String) {}
}
