/*
 * Turns a list index into an item key by passing that index and the Hour at that index to the
 * supplied key function.
 */
package com.calsarel.cricradio.presentation.common.bottom_sheets.weather_bottom_sheet

import com.calsarel.cricradio.domin.model.weather_data.Hour

/**
 * Key provider for forecast list items.
 */
class ForecastItemKey(
  private val key: (Int, Hour) -> Any?,
  private val items: List<Hour>,
) : (Int) -> Any? {
  override fun invoke(index: Int): Any? {
    // An index outside items throws before key runs.
    return key.invoke(index, items[index])
  }
}
