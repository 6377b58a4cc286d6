/*
 * Supplies the body of a LazyColumn: given its LazyListScope, it adds one row per Hour, with no
 * keys, content types from ForecastItemContentType and each row drawn by forecastItemContent.
 */
package com.calsarel.cricradio.presentation.common.bottom_sheets.weather_bottom_sheet

import androidx.compose.foundation.lazy.LazyListScope
import com.calsarel.cricradio.domin.model.weather_data.Hour

/**
 * Builder for detailed forecast list items.
 */
internal class DetailedForecastListBuilder(
  private val detailedForecast: List<Hour>,
  private val forecastSize: Int,
) : (LazyListScope) -> Unit {
  override fun invoke(scope: LazyListScope) {
    // The row count comes from detailedForecast.size, so forecastSize only reaches each row's
    // content, not how many rows exist.
    scope.items(
      count = detailedForecast.size,
      key = null,
      contentType = ForecastItemContentType(detailedForecast),
      itemContent = forecastItemContent(detailedForecast, forecastSize),
    )
  }
}
