package com.calsarel.cricradio.presentation.detailed_match_screen.screens.info_page

import androidx.navigation.NavController

import com.calsarel.cricradio.common.Screen

/**
 * Both values go into the route as raw path segments, so neither may contain a slash.
 */
class HeadToHeadSeriesClick(
    private val navController: NavController,
    private val seriesKey: String,
    private val seriesName: String
) : Function0<Unit> {

    override fun invoke() {
        navController.navigate("${Screen.SeriesPagerScreen.route}/${seriesKey}/${seriesName}")
    }
}
