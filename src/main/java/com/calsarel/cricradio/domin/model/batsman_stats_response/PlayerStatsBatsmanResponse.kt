/*
 * Carries one batsman's figures, such as runs, balls faced, boundaries and strike rate, all kept
 * as text.
 */
package com.calsarel.cricradio.domin.model.batsman_stats_response

/**
 * Every field defaults to null, so an instance can be built from partial data, and values must be
 * parsed before any arithmetic.
 */
data class PlayerStatsBatsmanResponse(

    val ones: String? = null,
    val twos: String? = null,
    val dotBalls: String? = null,
    val tillFirstBreak: String? = null,
    val legByeRuns: String? = null,
    val byeRuns: String? = null,
    val runs: String? = null,
    val balls: String? = null,
    val fours: String? = null,
    val sixes: String? = null,
    val strikeRate: String? = null

)
