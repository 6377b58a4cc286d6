/*
 * Carries one bowler's figures, such as overs, wickets, runs, extras and economy, all kept as
 * text.
 */
package com.calsarel.cricradio.domin.model.bowler_stats_response

/**
 * All thirteen fields are nullable strings defaulting to null, so an absent value stays null
 * rather than becoming zero.
 */
data class PlayerStatsBowlerResponse(

    val fours: String? = null,
    val sixes: String? = null,
    val wide: String? = null,
    val noBalls: String? = null,
    val dotBalls: String? = null,
    val legByeRuns: String? = null,
    val byeRuns: String? = null,
    val maidenOvers: String? = null,
    val wickets: String? = null,
    val runs: String? = null,
    val overs: String? = null,
    val extras: String? = null,
    val economy: String? = null


)
