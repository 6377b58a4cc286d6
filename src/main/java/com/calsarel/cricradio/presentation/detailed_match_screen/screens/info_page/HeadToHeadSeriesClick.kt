package com.calsarel.cricradio.presentation.detailed_match_screen.screens.info_page

import androidx.navigation.NavController

import com.calsarel.cricradio.common.Screen

/**
 * Navigates to the series pager; the name is encoded, so it may contain a slash.
 */
class HeadToHeadSeriesClick(
    private val navController: NavController,
    private val seriesKey: String,
    private val seriesName: String
) : Function0<Unit> {

    override fun invoke() {
        navController.navigate(Screen.SeriesMatch(seriesKey, seriesName))
    }
}
