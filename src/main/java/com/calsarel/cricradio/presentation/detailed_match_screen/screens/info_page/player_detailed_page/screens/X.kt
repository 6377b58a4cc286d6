/*
 * One labelled row with four optional string values: test, odi, t20i and fc.
 */
package com.calsarel.cricradio.presentation.detailed_match_screen.screens.info_page.player_detailed_page.screens

data class X(
    val label: String,
    val test: String?,
    val odi: String?,
    val t20i: String?,
    val fc: String?
)
