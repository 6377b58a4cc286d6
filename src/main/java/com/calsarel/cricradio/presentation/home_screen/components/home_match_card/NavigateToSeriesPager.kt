package com.calsarel.cricradio.presentation.home_screen.components.home_match_card

import androidx.navigation.NavController
import com.calsarel.cricradio.common.Screen

class NavigateToSeriesPager(private val navController: NavController, private val key: String, private val series: String) : () -> Unit {
    override fun invoke() {
        // Appends key and the encoded series as two path segments after the series pager route.
        navController.navigate(Screen.SeriesMatch(key, series))
    }
}
