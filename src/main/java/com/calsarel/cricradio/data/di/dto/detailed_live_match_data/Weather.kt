/*
 * Weather data decoded from short JSON keys; absent keys leave the string fields null, but an
 * absent condition becomes Condition().
 */
package com.calsarel.cricradio.data.di.dto.detailed_live_match_data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Weather(
    @SerialName("cor")
    val chanceOfRain: String? = null,
    @SerialName("c")
    val condition: Condition? = Condition(),
    @SerialName("lu")
    val lastUpdated: String? = null,
    @SerialName("l2")
    val location: String? = null,
    @SerialName("tc")
    val tempC: String? = null
)
