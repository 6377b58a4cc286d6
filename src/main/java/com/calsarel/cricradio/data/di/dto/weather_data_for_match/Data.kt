/*
 * Models a match's weather data for kotlinx.serialization; every property is nullable with a
 * default, so JSON that lacks a key still decodes.
 */
package com.calsarel.cricradio.data.di.dto.weather_data_for_match

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Data(
    val avghumidity: String?= null,
    @SerialName("cor")
    val chance_of_rain: String ?= null,
    @SerialName("c")
    val condition: Condition? = Condition(),
    val forecast: List<Forecast>? = listOf(),
    @SerialName("lu")
    val last_updated: String ?= null,
    @SerialName("l2")
    val location: String ?= null,
    @SerialName("tc")
    val temp_c: String ?= null,
    val totalprecip_mm: String ?= null,
    val wind_kph: String ?= null
)
