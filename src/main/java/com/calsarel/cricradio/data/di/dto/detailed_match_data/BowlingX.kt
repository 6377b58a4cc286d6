/*
 * Holds one bowler's figures, decoded by kotlinx.serialization from JSON with short keys mapped to
 * readable property names, every statistic kept as a nullable string.
 */
package com.calsarel.cricradio.data.di.dto.detailed_match_data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so a missing key decodes to null instead of failing, and
 * callers must parse numeric text such as economy themselves.
 */
@Serializable
data class BowlingX(
    @SerialName("b3") val balls: String? = null,
    @SerialName("b4") val bye: String? = null,
    @SerialName("cOR") val currentOverRuns: String? = null,
    @SerialName("d7") val dots: String? = null,
    @SerialName("e2") val economy: String? = null,
    @SerialName("e1") val extras: String? = null,
    @SerialName("f3") val fours: String? = null,
    @SerialName("l5") val legbye: String? = null,
    @SerialName("mo") val maiden_overs: String? = null,
    @SerialName("n3") val noball: String? = null,
    @SerialName("o1") val overs: String? = null,
    @SerialName("r") val runs: String? = null,
    @SerialName("s8") val sixes: String? = null,
    @SerialName("w1") val wickets : String? = null,
    @SerialName("w3") val wide: String? = null,
)
