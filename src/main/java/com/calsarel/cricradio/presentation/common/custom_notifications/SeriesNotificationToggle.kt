/*
 * Builds a checked-change callback that copies each new value into the given series-notification
 * state.
 */
package com.calsarel.cricradio.presentation.common.custom_notifications

import androidx.compose.runtime.MutableState

internal fun seriesNotificationToggle(isSeriesNotificationActive: MutableState<Boolean>) = { isChecked: Boolean ->
    isSeriesNotificationActive.value = isChecked
}
