/*
 * Builds a checked-change callback that copies each new value into the given match-notification
 * state.
 */
package com.calsarel.cricradio.presentation.common.custom_notifications

import androidx.compose.runtime.MutableState

internal fun matchNotificationToggle(isMatchNotificationActive: MutableState<Boolean>) = { isChecked: Boolean ->
    isMatchNotificationActive.value = isChecked
}
