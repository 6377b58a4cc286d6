/*
 * Builds a checked-change callback that copies each new value into the given player-notification
 * state.
 */
package com.calsarel.cricradio.presentation.common.custom_notifications

import androidx.compose.runtime.MutableState

internal fun playerNotificationToggle(isPlayerNotificationActive: MutableState<Boolean>) = { isChecked: Boolean ->
    isPlayerNotificationActive.value = isChecked
}
