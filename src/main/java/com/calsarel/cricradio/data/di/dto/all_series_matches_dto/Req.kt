/*
 * Holds required-run and target figures from a match payload as nullable strings, mapped from
 * short JSON keys to readable property names.
 */
package com.calsarel.cricradio.data.di.dto.all_series_matches_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each property defaults to null, so JSON missing any of these keys still decodes without error.
 */
@Serializable
data class Req(
    @SerialName("runs_str") val runsStr: String? = null,
    @SerialName("req_runs_str_opp") val reqRunsStrOpp: String? = null,
    @SerialName("b3") val balls: String? = null,
    @SerialName("runs_rate") val runsRate: String? = null,
    @SerialName("r") val runs: String? = null,
    @SerialName("target_runs") val targetRuns: String? = null,
    @SerialName("target_balls") val targetBalls: String? = null
)
