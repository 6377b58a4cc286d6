/*
 * Holds one bowler's figures from the detailed scorecard, decoded from JSON with
 * kotlinx.serialization.
 */
package com.calsarel.cricradio.data.di.dto.detailed_score_card

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each property maps a short JSON key to a readable name. Every field is a nullable String that
 * defaults to empty, so an absent key decodes to "", while an explicit JSON null stays null.
 * Callers must parse overs, economy and the counts themselves.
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
    val maidenOvers: String? = "",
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
