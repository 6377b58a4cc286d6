/*
 * Holds one bowler's figures, decoded by kotlinx.serialization from a JSON object whose short keys
 * are mapped to readable property names through @SerialName. Every figure stays a nullable String,
 * so no numeric parsing happens here.
 */
package com.calsarel.cricradio.data.di.dto.player_stats_response_dto.bowler_response_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing key gives null for legBye and noBall but an empty string for every other field, while
 * an explicit JSON null gives null anywhere, so an absent figure can arrive either way.
 */
@Serializable
data class Bowling(
    @SerialName("l5") val legBye: String? = null,
    @SerialName("n3") val noBall: String? = null,
    @SerialName("b3") val balls: String? = "",
    @SerialName("b4") val bye: String? = "",
    @SerialName("cOR") val currentOverRuns: String? = "",
    @SerialName("d7") val dots: String? = "",
    @SerialName("e2") val economy: String? = "",
    @SerialName("e1") val extras: String? = "",
    @SerialName("f3") val fours: String? = "",
    @SerialName("mo") val maidenOvers: String? = "",
    @SerialName("o1") val overs: String? = "",
    @SerialName("r") val runs: String? = "",
    @SerialName("s8") val sixes: String? = "",
    @SerialName("w1") val wickets: String? = "",
    @SerialName("w3") val wide: String? = "",
)
