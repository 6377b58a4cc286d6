/*
 * Holds one match's run-rate, runs, score and wicket figures, decoded by kotlinx.serialization
 * from short JSON keys into strings.
 */
package com.calsarel.cricradio.data.di.dto.odds_commentay_data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so a missing key decodes as null instead of failing; numbers must
 * be parsed before arithmetic.
 */
@Serializable
data class Match(
    @SerialName("crr")
    val current_run_rate: String? = null,
    @SerialName("rrr")
    val req_run_rate: String? = null,
    @SerialName("rr1")
    val req_runs: String? = null,
    @SerialName("rrb")
    val req_runs_balls: String? = null,
    @SerialName("r")
    val runs: String? = null,
    @SerialName("s10")
    val score: String? = null,
    @SerialName("w5")
    val wicket: String? = null
)
