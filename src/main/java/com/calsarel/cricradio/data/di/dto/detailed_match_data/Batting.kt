package com.calsarel.cricradio.data.di.dto.detailed_match_data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

//Batter Data
@Serializable
data class Batting(
    @SerialName("b3") val balls: String? = null, // Balls batted
    @SerialName("b4") val bye: String? = null, // Bye runs
    @SerialName("d6") val dismissed: Boolean? = null, // Dismissed
    @SerialName("d7") val dots: String? = null, // Dot balls
    @SerialName("f3") val fours: String? = null, // Fours
    @SerialName("l5") val legbye: String? = null, // Leg-bye runs
    @SerialName("os") val out_str: String? = null, // Out string
    @SerialName("rh") val retired_hurt: Boolean? = null, // Retired hurt
    @SerialName("r") val runs: String? = null, // Runs scored
    @SerialName("s8") val sixes: String? = null, // Sixes
    @SerialName("s6") val start: String? = null,
    @SerialName("sr") val strike_rate: String? = null, // Strike rate
    @SerialName("tFB") val tillFirstBreak: String? = null, // Till first break
    @SerialName("tN1") val tillNow: String? = null // Till now
)
