/*
 * Two status choices, each with a displayName; only PastMatches' differs from its constant name.
 */
package com.calsarel.cricradio.presentation.all_matches_screen

enum class MatchStatusFilters(val displayName: String) {
    Upcoming("Upcoming"),
    PastMatches("Past Matches"),
}
