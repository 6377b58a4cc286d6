package com.calsarel.cricradio.presentation.common.bottom_sheets.weather_bottom_sheet

import androidx.compose.ui.geometry.Offset

/**
 * Click handler for the collapsed weather card that requests an expansion change.
 */
internal class CollapsedWeatherClickHandler(
  private val onExpansionChange: () -> Unit,
) : (Offset) -> Unit {
  /**
   * The tap position is ignored; any tap on the collapsed card triggers the change.
   */
  override fun invoke(offset: Offset) {
    onExpansionChange()
  }
}
