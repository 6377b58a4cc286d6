/*
 * Holds one player's batting figures decoded from a socket scorecard payload, with
 * kotlinx.serialization mapping short JSON keys onto readable property names.
 */
package com.calsarel.cricradio.data.di.dto.player_scorecard_socket_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a payload missing any key still decodes; twos has no SerialName
 * and is read from a key literally named twos. Counts arrive as strings and must be parsed before
 * arithmetic.
 */
@Serializable
data class Batting(
    @SerialName("b3")
    val balls: String? = "",
    @SerialName("b4")
    val bye: String? = "",
    @SerialName("d6")
    val dismissed: Boolean? = false,
    @SerialName("d7")
    val dots: String? = "",
    @SerialName("f3")
    val fours: String? = "",
    @SerialName("l5")
    val legbye: String? = "",
    @SerialName("o3")
    val ones: String? = "",
    @SerialName("os")
    val out_str: String? = "",
    @SerialName("rh")
    val retired_hurt: Boolean? = false,
    @SerialName("r")
    val runs: String? = "",
    @SerialName("s8")
    val sixes: String? = "",
    @SerialName("s6")
    val start: String? = "",
    @SerialName("sr")
    val strike_rate: String? = "",
    @SerialName("tFB")
    val tillFirstBreak: String? = "",
    @SerialName("tN1")
    val tillNow: String? = "",
    val twos: String? = ""
)
