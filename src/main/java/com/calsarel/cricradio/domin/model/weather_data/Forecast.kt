/*
 * One forecast entry with summary values and an optional list of Hour readings.
 */
package com.calsarel.cricradio.domin.model.weather_data

/**
 * A bare Forecast() has a non-null empty Condition and an empty hour list, while its other fields
 * stay null.
 */
data class Forecast(
    val avgHumidity: String? = null,
    val chanceOfRain: String? = null,
    val condition: Condition? = Condition(),
    val dateEpoch: String? = null,
    val hour: List<Hour>? = emptyList(),
    val label: String? = null,
    val tempC: String? = null,
    val totalPreMm: String? = null,
    val uv: String? = null,
    val windKph: String? = null
)
