/*
 * Callable that navigates to the detailed match screen for one match key.
 */
package com.calsarel.cricradio.presentation.global_search

import androidx.navigation.NavController
import com.calsarel.cricradio.common.Screen

class OpenMatchAction(
    private val navController: NavController,
    private val matchKey: String,
) : () -> Unit {
    override fun invoke() {
        // Builds the route from the detail route, the key and 0, separated by slashes; key m1
        // gives route/m1/0.
        navController.navigate(
            Screen.DetailedMatchScreen.route + "/"
                    + matchKey + "/"
                    + 0
        )
    }
}
