/*
 * Current weather for one location plus an optional Forecast list; no field has a default, so
 * every constructor call must supply all nine.
 */
package com.calsarel.cricradio.domin.model.weather_data

data class DetailedWeatherData(
    val avgHumidity: String?,
    val chanceOfRain: String?,
    val condition: Condition?,
    val forecast: List<Forecast>?,
    val lastUpdated: String?,
    val location: String?,
    val tempC: String?,
    val totalPrecipitation: String?,
    val windKph: String?,
)
