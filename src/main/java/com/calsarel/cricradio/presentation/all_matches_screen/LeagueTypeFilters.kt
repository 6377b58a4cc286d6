/*
 * Defines the three league scope choices a match filter can take.
 */
package com.calsarel.cricradio.presentation.all_matches_screen

enum class LeagueTypeFilters {
    All,
    International,
    Domestic,
}
