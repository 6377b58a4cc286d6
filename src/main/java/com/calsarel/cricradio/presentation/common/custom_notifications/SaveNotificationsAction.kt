package com.calsarel.cricradio.presentation.common.custom_notifications

import androidx.compose.runtime.MutableState
import com.calsarel.cricradio.domin.model.update_user_notification_body.UpdateUserNotificationBody

// Sends the custom notification settings, stores them locally and then closes the dialog.
internal fun saveNotificationsAction(
    onDismiss: () -> Unit,
    viewModel: UserNotificationViewModel,
    body: UpdateUserNotificationBody,
    matchNotification: String,
    seriesNotification: String,
    teamANotification: String,
    teamBNotification: String,
    playerNotification: String,
    isMatchNotificationActive: MutableState<Boolean>,
    isSeriesNotificationActive: MutableState<Boolean>,
    isTeamANotificationActive: MutableState<Boolean>,
    isTeamBNotificationActive: MutableState<Boolean>,
    isPlayerNotificationActive: MutableState<Boolean>
) = {
    setCustomNotification(viewModel, body)

    saveLocally(
        viewModel,
        matchNotification,
        seriesNotification,
        teamANotification,
        teamBNotification,
        playerNotification,
        isMatchNotificationActive,
        isSeriesNotificationActive,
        isTeamANotificationActive,
        isTeamBNotificationActive,
        isPlayerNotificationActive
    )

    onDismiss()
}
