package com.calsarel.cricradio.presentation.common.bottom_sheets.weather_bottom_sheet

import com.calsarel.cricradio.domin.model.weather_data.Hour

/**
 * Content type provider for forecast list items.
 */
class ForecastItemContentType(
  private val items: List<Hour>,
) : (Int) -> Any? {
  /**
   * An out-of-range index throws at the read below; otherwise every row gets null as its content
   * type.
   */
  override fun invoke(index: Int): Any? {
    // The item is read but no content type is assigned
    items[index]
    return null
  }
}
