/*
 * Bundles one over's ball lists, batsman pair, bowler and score figures, with the scores and rates
 * kept as Strings.
 */
package com.calsarel.cricradio.domin.model.odds_commentary_data

/**
 * Both ball lists and the last three strings have defaults, so every other field must be passed.
 */
data class OddsOverCommentary(
    val ballByBallsOdds: List<BallByBallsOdds> = listOf(),
    val ballByBalls: List<BallByBalls>  = listOf(),
    val batsmanPair: BatsmanPair,
    val bowler: Bowler,
    val matchRuns: String,
    val matchWickets: String,
    val crr: String,
    val rrr: String,
    val over: String,
    val rootRuns: String,
    val rootWickets: String,
    val key: String,
    val lastBallByBallsId: String = "",
    val lastBallByBallsOddsId: String = "",
    val currentTeamInning: String = "",

)
