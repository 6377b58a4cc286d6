/*
 * Describes a kotlinx.serialization DTO that maps snake_case JSON keys onto Kotlin properties.
 */
package com.calsarel.cricradio.data.di.dto.result_data_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field is a nullable String defaulting to null, so JSON missing any key still decodes, and
 * run, ball and rate figures arrive as text rather than numbers.
 */
@Serializable
data class Req(
    @SerialName("lead_by_str")
    val leadByStr: String? = null,
    @SerialName("trail_by_str")
    val trailByStr: String? = null,
    @SerialName("runs_str")
    val runsStr: String? = null,
    @SerialName("req_runs_str_opp")
    val reqRunsStrOpp: String? = null,
    @SerialName("b3")
    val balls:String? = null,
    @SerialName("runs_rate")
    val runsRate:String? = null,
    @SerialName("r")
    val runs:String? = null,
    @SerialName("target_runs")
    val targetRuns:String? = null,
    @SerialName("target_balls")
    val targetBalls:String? = null
)
