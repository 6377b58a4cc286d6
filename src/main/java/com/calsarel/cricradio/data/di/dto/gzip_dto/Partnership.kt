/*
 * Holds one batting partnership record decoded with kotlinx.serialization: the pair's combined
 * runs, balls and boundaries sit beside each batter's own split, keyed by match, team and innings.
 */
package com.calsarel.cricradio.data.di.dto.gzip_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Partnership(
    val match: String? = null,
    val team: String? = null,
    val innings: String? = null,
    @SerialName("player_a_Id") val playerAId: String? = null,
    @SerialName("player_b_Id") val playerBId: String? = null,
    @SerialName("player_a") val playerA: String? = null,
    @SerialName("player_b") val playerB: String? = null,
    @SerialName("first_ball") val firstBall: String? = null,
    @SerialName("last_ball") val lastBall: String? = null,
    @SerialName("start_over") val startOver: String? = null,
    @SerialName("end_over") val endOver: String? = null,
    val runs: Int? = null,
    val balls: Int? = null,
    val four: Int? = null,
    val six: Int? = null,
    @SerialName("run_rate") val runRate: String? = null,
    @SerialName("player_a_runs") val playerARuns: Int? = null,
    @SerialName("player_a_balls") val playerABalls: Int? = null,
    @SerialName("player_a_four") val playerAFour: Int? = null,
    @SerialName("player_a_six") val playerASix: Int? = null,
    @SerialName("player_b_runs") val playerBRuns: Int? = null,
    @SerialName("player_b_balls") val playerBBalls: Int? = null,
    @SerialName("player_b_four") val playerBFour: Int? = null,
    @SerialName("player_b_six") val playerBSix: Int? = null,
    @SerialName("overs_balls") val oversBalls: String? = null,
    val dismissed: Boolean? = null
)
