/*
 * Holds chase-requirement figures decoded from JSON with kotlinx.serialization; every value stays
 * a nullable string and defaults to null when its key is absent.
 */
package com.calsarel.cricradio.data.di.dto.match_list_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Req(
    @SerialName("b3")
    val balls: String? = null,
    @SerialName("req_runs_str_opp")
    val reqRunsStrOpp: String? = null,
    @SerialName("r")
    val runs: String? = null,
    @SerialName("runs_rate")
    val runsRate: String? = null,
    @SerialName("runs_str")
    val runsStr: String? = null,
    @SerialName("target_balls")
    val targetBalls: String? = null,
    @SerialName("target_runs")
    val targetRuns: String? = null
)
