/*
 * Holds one forecast entry from a match weather response, with kotlinx.serialization mapping short
 * JSON keys such as "cor" and "tc" to readable property names.
 */
package com.calsarel.cricradio.data.di.dto.weather_data_for_match

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Missing keys decode to defaults: null for strings, a new Condition() for condition and an empty
 * list for hour.
 */
@Serializable
data class Forecast(
    val avghumidity: String? = null,
    @SerialName("cor")
    val chanceOfRain: String? = null,
    @SerialName("c")
    val condition: Condition? = Condition(),
    @SerialName("date_epoch")
    val dateEpoch: String? =null,
    val hour: List<Hour>? = emptyList(),
    val label: String? =null,
    @SerialName("tc")
    val tempC: String? =null,
    @SerialName("totalprecip_mm")
    val totalprecipMm: String? =null,
    val uv: String? =null,
    @SerialName("wind_kph")
    val windKph: String? =null
)
