package com.calsarel.cricradio.presentation.common.bottom_sheets.weather_bottom_sheet

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.calsarel.cricradio.domin.model.weather_data.Hour

/**
 * Item content composable for forecast list items.
 */
fun forecastItemContent(
  items: List<Hour>,
  forecastSize: Int,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
  ComposableEachHourWeatherDetail(
    index = index,
    hourlyForecast = items[index],
    forecastSize = forecastSize,
  )
}
