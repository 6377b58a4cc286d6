/*
 * Builds a checked-change callback that copies each new value into the given team A notification
 * state.
 */
package com.calsarel.cricradio.presentation.common.custom_notifications

import androidx.compose.runtime.MutableState

internal fun teamANotificationToggle(isTeamANotificationActive: MutableState<Boolean>) = { isChecked: Boolean ->
    isTeamANotificationActive.value = isChecked
}
