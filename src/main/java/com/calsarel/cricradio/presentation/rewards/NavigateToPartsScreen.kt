/*
 * A no-argument callable that sends the given navigation controller to the parts screen route.
 */
package com.calsarel.cricradio.presentation.rewards

import androidx.navigation.NavController

import com.calsarel.cricradio.common.Screen

class NavigateToPartsScreen(
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        navController.navigate(Screen.PartsScreen.route)
    }
}
