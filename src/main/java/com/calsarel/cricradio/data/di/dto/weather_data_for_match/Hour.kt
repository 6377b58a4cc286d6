/*
 * Holds one hourly weather reading decoded from JSON by kotlinx.serialization, with every value
 * kept as an optional string.
 */
package com.calsarel.cricradio.data.di.dto.weather_data_for_match

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so JSON that lacks a key still decodes; a missing condition key
 * gives a new Condition() instead of null.
 */
@Serializable
data class Hour(
    val avghumidity: String? = null,
    @SerialName("cor")
    val chanceOfRain: String? = null,
    val cloud: String? = null,
    @SerialName("c")
    val condition: Condition? = Condition(),
    @SerialName("tc")
    val tempC: String? = null,
    @SerialName("t12")
    val time: String? = null,
    @SerialName("time_epoch")
    val timeEpoch: String? = null,
    @SerialName("totalprecip_mm")
    val totalprecipMm: String? = null,
    @SerialName("wind_kph")
    val windKph: String? = null
)
