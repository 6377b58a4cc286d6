/*
 * Waits half a second, then pops the top destination off the given navigation stack.
 */
package com.calsarel.cricradio.presentation.more_page.more_screens.active_notifications

import androidx.navigation.NavController
import kotlinx.coroutines.delay

suspend fun popBackStackAfterDelay(navController: NavController) {
    delay(500)
    navController.popBackStack()
}
