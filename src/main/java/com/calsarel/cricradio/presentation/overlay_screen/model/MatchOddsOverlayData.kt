/*
 * Holds a favourite team's match-odds overlay values, every field optional and null by default.
 */
package com.calsarel.cricradio.presentation.overlay_screen.model

data class MatchOddsOverlayData(
    val favTeam: String?=null,
    val back: String?=null,
    val lay: String?=null,
    val key: String?=null,
    val shortName: String?=null) {
}
