/*
 * Bowling figures decoded by kotlinx.serialization; every field defaults to null, so absent JSON
 * keys decode without error.
 */
package com.calsarel.cricradio.data.di.dto.run_chart

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only overs is text; the other figures are numeric.
 */
@Serializable
data class Bowling(
    val runs: Int? = null,
    val balls: Int? = null,
    @SerialName("maiden_overs") val maidenOvers: Int? = null,
    val wickets: Int? = null,
    val extras: Int? = null,
    val overs: String? = null,
    val economy: Double? = null,
)
