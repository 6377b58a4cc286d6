/*
 * Holds bowling figures decoded from JSON with kotlinx.serialization, with overs kept as text and
 * economy as a decimal.
 */
package com.calsarel.cricradio.data.di.dto.gzip_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so a JSON object missing any key still decodes; only maidenOvers
 * is renamed, read from maiden_overs.
 */
@Serializable
data class Bowling(
    val dots: Int? = null,
    val runs: Int? = null,
    val balls: Int? = null,
    @SerialName("maiden_overs") val maidenOvers: Int? = null,
    val wickets: Int? = null,
    val extras: Int? = null,
    val overs: String? = null,
    val economy: Double? = null,
    val legbye: Int? = null,
    val bye: Int? = null,
    val sixes: Int? = null,
    val fours: Int? = null,
    val wide: Int? = null,
    val noball: Int? = null,
    val currentOverRuns: Int? = null
)
