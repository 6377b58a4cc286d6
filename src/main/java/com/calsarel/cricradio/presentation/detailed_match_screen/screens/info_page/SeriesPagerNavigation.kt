package com.calsarel.cricradio.presentation.detailed_match_screen.screens.info_page

import androidx.navigation.NavController

import com.calsarel.cricradio.common.Screen

/**
 * Navigates to the series pager using key then the encoded name as path segments, in that order.
 */
class SeriesPagerNavigation(
    private val navController: NavController,
    private val seriesKey: String,
    private val seriesName: String
): () -> Unit {

    override fun invoke() {
        navController.navigate(Screen.SeriesMatch(seriesKey, seriesName))
    }

}

fun seeAllFixtures(navController: NavController, seriesKey: String, seriesName: String) =
    SeriesPagerNavigation(navController, seriesKey, seriesName)()
