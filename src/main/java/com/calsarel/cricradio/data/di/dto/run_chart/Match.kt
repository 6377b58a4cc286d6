/*
 * Holds one match's run-chart scoring state, decoded with kotlinx.serialization.
 */
package com.calsarel.cricradio.data.di.dto.run_chart

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so an absent key decodes without error, and SerialName maps the
 * snake_case keys onto the camelCase properties.
 */
@Serializable
data class Match(
    val runs: Int? = null,
    @SerialName("req_runs_balls")
    val reqRunsBalls: Int? = null,
    val wicket: Int? = null,
    @SerialName("req_runs")
    val reqRuns: Int? = null,
    val score: String? = null,
    @SerialName("req_run_rate")
    val reqRunRate: Double? = null,
    @SerialName("current_run_rate")
    val currentRunRate: Double? = null
)
