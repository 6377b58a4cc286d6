/*
 * Builds a checked-change callback that copies each new value into the given team B notification
 * state.
 */
package com.calsarel.cricradio.presentation.common.custom_notifications

import androidx.compose.runtime.MutableState

internal fun teamBNotificationToggle(isTeamBNotificationActive: MutableState<Boolean>) = { isChecked: Boolean ->
    isTeamBNotificationActive.value = isChecked
}
