/*
 * Decodes one batter's entry in a live match payload with kotlinx.serialization, mapping short
 * JSON keys to readable properties; numeric tallies arrive as strings and the dismissal details as
 * a nested Dismissal.
 */
package com.calsarel.cricradio.data.di.dto.detailed_live_match_data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so keys absent from the JSON decode without error: most become
 * null, dismissal becomes an empty Dismissal() and dismissed becomes false.
 */
@Serializable
data class Batting(
    @SerialName("b3")
    val balls: String? = null,
    @SerialName("b4")
    val bye: String? = null,
    @SerialName("d5")
    val dismissal: Dismissal? = Dismissal(),
    @SerialName("d6")
    val dismissed: Boolean? = false,
    @SerialName("d7")
    val dots: String? = null,
    @SerialName("f3")
    val fours: String? = null,
    @SerialName("l5")
    val legbye: String? = null,
    @SerialName("o3")
    val ones: String? = null,
    @SerialName("os")
    val outStr: String? = null,
    @SerialName("r")
    val runs: String? = null,
    @SerialName("s8")
    val sixes: String? = null,
    @SerialName("s6")
    val start: String? = null,
    @SerialName("sr")
    val strikeRate: String? = null,
    @SerialName("tFB")
    val tillFirstBreak: String? = null,
    @SerialName("tN1")
    val tillNow: String? = null,
    @SerialName("t6")
    val twos: String? = null
)
