/*
 * Builds a domain DetailedWeatherData from a match weather DTO. It copies the current conditions,
 * then nests each forecast day, and each hourly entry within it, into the domain Forecast and Hour
 * types. The same Condition mapping is applied at all three levels. Several fields are renamed on
 * the way, such as totalprecipMm to totalPreMm and last_updated to lastUpdated.
 */
package com.calsarel.cricradio.data.remote.mappers

import com.calsarel.cricradio.data.di.dto.weather_data_for_match.Data
import com.calsarel.cricradio.data.di.dto.weather_data_for_match.WeatherDataDto
import com.calsarel.cricradio.domin.model.weather_data.DetailedWeatherData

fun WeatherDataDto.toDetailedWeatherData(): DetailedWeatherData? {
    // A null data block is replaced by a default Data(), so the mapper returns an object filled
    // with Data's defaults instead of failing.
    val data = this.responseData.data ?: Data()
    // Null forecast lists and null hour lists are kept as null rather than turned into empty
    // lists, because they are mapped with safe calls.
    return try {
        DetailedWeatherData(
            avgHumidity = data.avghumidity,
            chanceOfRain = data.chance_of_rain,
            condition = data.condition.let {
                // let is called without a safe call, so a Condition is always created here. When
                // the source condition is null, its code, icon and text are all null.
                com.calsarel.cricradio.domin.model.weather_data.Condition(
                    code = it?.code,
                    icon = it?.icon,
                    text = it?.text
                )
            },
            forecast = data.forecast?.map { forecastDay ->
                com.calsarel.cricradio.domin.model.weather_data.Forecast(
                    avgHumidity = forecastDay.avghumidity,
                    chanceOfRain = forecastDay.chanceOfRain,
                    condition = forecastDay.condition.let {
                        // As with the current condition, a forecast day with no condition still
                        // gets a Condition whose fields are all null.
                        com.calsarel.cricradio.domin.model.weather_data.Condition(
                            code = it?.code,
                            icon = it?.icon,
                            text = it?.text
                        )
                    },
                    dateEpoch = forecastDay.dateEpoch,
                    hour = forecastDay.hour?.map { hourForecast ->
                        com.calsarel.cricradio.domin.model.weather_data.Hour(
                            avgHumidity = hourForecast.avghumidity,
                            chanceOfRain = hourForecast.chanceOfRain,
                            cloud = hourForecast.cloud,
                            condition = hourForecast.condition.let {
                                // Each hourly entry gets the same treatment, so a missing hourly
                                // condition becomes a Condition with null fields.
                                com.calsarel.cricradio.domin.model.weather_data.Condition(
                                    code = it?.code,
                                    icon = it?.icon,
                                    text = it?.text
                                )
                            },
                            tempC = hourForecast.tempC,
                            time = hourForecast.time,
                            timeEpoch = hourForecast.timeEpoch,
                            totalPreMm = hourForecast.totalprecipMm,
                            windKph = hourForecast.windKph
                        )
                    },
                    label = forecastDay.label,
                    tempC = forecastDay.tempC,
                    totalPreMm = forecastDay.totalprecipMm,
                    uv = forecastDay.uv,
                    windKph = forecastDay.windKph
                )
            },
            lastUpdated = data.last_updated,
            location = data.location,
            tempC = data.temp_c,
            totalPrecipitation = data.totalprecip_mm,
            windKph = data.wind_kph
        )
    } catch (ce:Exception) {
        // Any exception while building the nested objects discards the whole result, and the
        // function returns null.
        null
    }
}
