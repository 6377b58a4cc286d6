/*
 * Navigation option that pops the back stack up to, but not including, the detailed match screen
 * route.
 */
package com.calsarel.cricradio.presentation.detailed_match_screen.screens.live_page

import androidx.navigation.NavOptionsBuilder

import com.calsarel.cricradio.common.Screen

object ButtonsRowPopUpToDetailedMatchA : (NavOptionsBuilder) -> Unit {
    override fun invoke(navigate: NavOptionsBuilder) {
        navigate.popUpTo(Screen.DetailedMatchScreen.route)
    }
}
