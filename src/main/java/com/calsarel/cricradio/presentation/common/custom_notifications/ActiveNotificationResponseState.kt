/*
 * Loading, result and error state for active notifications; data defaults to an empty
 * ActiveUserNotifications, not null.
 */
package com.calsarel.cricradio.presentation.common.custom_notifications

import com.calsarel.cricradio.domin.model.get_user_notification.ActiveUserNotifications

data class ActiveNotificationResponseState(
    val isLoading: Boolean? = null,
    val data: ActiveUserNotifications? = ActiveUserNotifications(),
    val error: String? = null
)
