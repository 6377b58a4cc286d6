/*
 * Decodes a required-runs JSON object, with every field an optional string defaulting to null so
 * missing keys still decode.
 */
package com.calsarel.cricradio.data.di.dto.detailed_match_data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * JSON keys "b3" and "r" fill balls and runs; the other fields read keys matching their names.
 */
@Serializable
data class Req(
    @SerialName("b3")
    val balls: String? = null,
    val req_runs_str_opp: String? = null,
    @SerialName("r")
    val runs: String? = null,
    val runs_rate: String? = null,
    val runs_str: String? = null,
    val target_balls: String? = null,
    val target_runs: String? = null
)
