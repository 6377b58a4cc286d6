/*
 * Wraps a NavController as a no-argument function that pops the back stack and discards
 * popBackStack's Boolean result.
 */
package com.calsarel.cricradio.presentation.more_page.more_screens.ranking

import androidx.navigation.NavController

class PopBackStackAction(private val navController: NavController) : Function0<Unit> {
    override fun invoke() {
        navController.popBackStack()
    }
}
