/*
 * Loading, result and error state for a notification update; data defaults to null, unlike the
 * active-notifications state.
 */
package com.calsarel.cricradio.presentation.common.custom_notifications

import com.calsarel.cricradio.data.di.dto.update_user_notification_dto.UpdateUserNotificationResponseDto

data class UserNotificationResponseState(
    val isLoading: Boolean? = null,
    val data: UpdateUserNotificationResponseDto? = null,
    val error: String? = null
)
