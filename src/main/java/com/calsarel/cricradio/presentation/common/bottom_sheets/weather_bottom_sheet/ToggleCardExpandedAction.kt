/*
 * Flips a shared Boolean state on each call.
 */
package com.calsarel.cricradio.presentation.common.bottom_sheets.weather_bottom_sheet

import androidx.compose.runtime.MutableState

/**
 * Action to toggle card expanded state.
 */
internal class ToggleCardExpandedAction(
  private val cardExpanded: MutableState<Boolean>,
) : () -> Unit {
  override fun invoke() {
    // Calling it twice restores the starting value.
    cardExpanded.value = !cardExpanded.value
  }
}
