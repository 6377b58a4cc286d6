/*
 * Click handler object whose invoke does nothing when called.
 */
package com.calsarel.cricradio.presentation.detailed_match_screen.screens.live_page

internal object GraphsIconButtonOnClick : () -> Unit {

    override fun invoke() {
    }
}
