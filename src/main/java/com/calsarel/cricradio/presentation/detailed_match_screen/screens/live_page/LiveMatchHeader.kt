/*
 * Immutable data class of six non-null strings, compared field by field for equality.
 */
package com.calsarel.cricradio.presentation.detailed_match_screen.screens.live_page

data class LiveMatchHeader(
    val name: String,
    val key: String,
    val time: String,
    val currentTeam: String,
    val currentInning: String,
    val teamsPair:String
)
