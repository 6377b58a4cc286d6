/*
 * Holds a match's score, wickets and run-rate figures, decoded by kotlinx.serialization from short
 * JSON keys, all kept as text.
 */
package com.calsarel.cricradio.data.di.dto.over_summary_socket_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so a payload missing any key still decodes, and callers must parse
 * numbers themselves.
 */
@Serializable
data class Match (
    @SerialName("r") val runs: String?=null,
    @SerialName("rrb") val req_runs_balls: String?=null,
    @SerialName("w5") val wicket: String?=null,
    @SerialName("rr1") val reqRuns: String?=null,
    @SerialName("s10") val score: String?=null,
    @SerialName("rrr") val req_run_rate: String?=null,
    @SerialName("crr") val current_run_rate: String?=null,

)
