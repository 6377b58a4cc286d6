/*
 * Same option as the A variant: it pops back to the detailed match screen route and leaves that
 * screen on the stack.
 */
package com.calsarel.cricradio.presentation.detailed_match_screen.screens.live_page

import androidx.navigation.NavOptionsBuilder

import com.calsarel.cricradio.common.Screen

object ButtonsRowPopUpToDetailedMatchB : (NavOptionsBuilder) -> Unit {
    override fun invoke(navigate: NavOptionsBuilder) {
        navigate.popUpTo(Screen.DetailedMatchScreen.route)
    }
}
