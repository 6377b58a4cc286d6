/*
 * Models a kotlinx.serialization payload of run, ball and target figures as nullable strings, so
 * missing JSON keys decode to null.
 */
package com.calsarel.cricradio.data.di.dto.home_score_card

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * JSON keys "b3" and "r" fill balls and runs; every other property reads the key matching its own
 * name.
 */
@Serializable
data class Req(
    @SerialName("b3")
    val balls: String? = null,
    val lead_by_str: String? = null,
    val req_runs_str_opp: String? = null,
    @SerialName("r")
    val runs: String? = null,
    val runs_rate: String? = null,
    val runs_str: String? = null,
    val target_balls: String? = null,
    val target_runs: String? = null,
    val trail_by_str: String? = null
)
