/*
 * One hourly reading, the element type of Forecast.hour, with every value kept as a nullable
 * string.
 */
package com.calsarel.cricradio.domin.model.weather_data

/**
 * Every field defaults to null except condition, which starts as an empty Condition.
 */
data class Hour(
    val avgHumidity: String? = null,
    val chanceOfRain: String? = null,
    val cloud: String? = null,
    val condition: Condition? = Condition(),
    val tempC: String? = null,
    val time: String? = null,
    val timeEpoch: String? = null,
    val totalPreMm: String? = null,
    val windKph: String? = null
)
