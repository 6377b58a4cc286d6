/*
 * Holds one player's row from a series most-runs record, decoded by kotlinx.serialization with
 * every stat kept as a nullable string.
 */
package com.calsarel.cricradio.data.di.dto.records_dtos.series.batting_records.most_runs

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * JSON keys r_4s and r_6s map to r4s and r6s; any missing key leaves its field null.
 */
@Serializable
data class MostRunsResult(
    val id: String? = null,
    val player: String? = null,
    val matches: String? = null,
    val inns: String? = null,
    val runs: String? = null,
    val avg: String? = null,
    val sr: String? = null,
    @SerialName("r_4s")
    val r4s: String? = null,
    @SerialName("r_6s")
    val r6s: String? = null
)
