/*
 * Holds one batter's figures as decoded by kotlinx.serialization, mapping short JSON keys such as
 * "r" and "sr" onto readable property names.
 */
package com.calsarel.cricradio.data.di.dto.detailed_match_data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so a payload missing any key still decodes. Numeric figures
 * such as runs and strike rate arrive as strings and must be parsed before any arithmetic.
 */
@Serializable
data class BattingXX(
    @SerialName("o3")
    val ones: String?=null,
    @SerialName("t6")
    val twos: String?=null,
    @SerialName("b3")
    val balls: String?=null,
    @SerialName("b4")
    val bye: String?=null,
    @SerialName("d6")
    val dismissed: Boolean?=null,
    @SerialName("d7")
    val dots: String?=null,
    @SerialName("f3")
    val fours: String?=null,
    @SerialName("l5")
    val legbye: String?=null,
    @SerialName("os")
    val out_str: String?=null,
    @SerialName("rh")
    val retired_hurt: Boolean?=null,
    @SerialName("r")
    val runs: String?=null,
    @SerialName("s8")
    val sixes: String?=null,
    @SerialName("s6")
    val start: String?=null,
    @SerialName("sr")
    val strike_rate: String?=null,
    @SerialName("tFB")
    val tillFirstBreak: String?=null,
    @SerialName("tN1")
    val tillNow: String?=null
)
