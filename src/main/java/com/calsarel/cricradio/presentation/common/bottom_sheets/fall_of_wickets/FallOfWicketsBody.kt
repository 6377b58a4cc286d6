/*
 * Groups the four strings for a fall-of-wickets request, each defaulting to empty.
 */
package com.calsarel.cricradio.presentation.common.bottom_sheets.fall_of_wickets

data class FallOfWicketsBody(
val currentTeam: String = "",
val currentInnings: String = "",
val wicketStr: String = "",
val matchKey: String = ""
)
