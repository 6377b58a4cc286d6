/*
 * Wraps a NavController as a no-argument callback that pops the back stack on each call.
 */
package com.calsarel.cricradio.presentation.detailed_match_screen

import androidx.navigation.NavController

class PopBackStackAction(private val navController: NavController) : () -> Unit {
    /**
     * The Boolean result of popBackStack is discarded.
     */
    override fun invoke() { navController.popBackStack() }
}
