/*
 * One row of a ranking table, with rank and points kept as text.
 */
package com.calsarel.cricradio.presentation.more_page.more_screens.ranking

data class RankData(
    val rank: String,
    val player : String,
    val points: String
)
