/*
 * Holds the weather sheet's state as mutable fields: a loading flag, the loaded detailed weather
 * data, or an error message.
 */
package com.calsarel.cricradio.presentation.common.bottom_sheets.weather_bottom_sheet

import com.calsarel.cricradio.domin.model.weather_data.DetailedWeatherData

data class DetailedWeatherResponse(
    var isLoading: Boolean = false,
    var detailedWeatherData: DetailedWeatherData? = null,
    var error: String? = null
)
