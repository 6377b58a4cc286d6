/*
 * Holds one bowler's figures from a socket scorecard message, decoded with kotlinx.serialization,
 * which maps the short JSON keys onto readable property names and keeps every figure as a nullable
 * String.
 */
package com.calsarel.cricradio.data.di.dto.player_scorecard_socket_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * With default Json settings, a missing key decodes as "" while an explicit JSON null stays null,
 * so callers must handle both before parsing numbers.
 */
@Serializable
data class Bowling(
    @SerialName("b3")
    val balls: String? = "",
    @SerialName("b4")
    val bye: String? = "",
    @SerialName("cOR")
    val currentOverRuns: String? = "",
    @SerialName("d7")
    val dots: String? = "",
    @SerialName("e2")
    val economy: String? = "",
    @SerialName("e1")
    val extras: String? = "",
    @SerialName("f3")
    val fours: String? = "",
    @SerialName("l5")
    val legbye: String? = "",
    @SerialName("mo")
    val maiden_overs: String? = "",
    @SerialName("n3")
    val noball: String? = "",
    @SerialName("o1")
    val overs: String? = "",
    @SerialName("r")
    val runs: String? = "",
    @SerialName("s8")
    val sixes: String? = "",
    @SerialName("w1")
    val wickets: String? = "",
    @SerialName("w3")
    val wide: String? = ""
)
