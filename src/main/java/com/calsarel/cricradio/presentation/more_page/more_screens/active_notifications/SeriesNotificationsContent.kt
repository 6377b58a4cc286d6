/*
 * Shows a notification toggle row for each named series. Each row's state starts on, and every
 * value it takes, the first one included, is sent to the view model as a series update for that
 * series key. The same value is then saved locally under the SERIES_NOTIF key. Tapping a row flips
 * its state, which triggers another send.
 */
package com.calsarel.cricradio.presentation.more_page.more_screens.active_notifications

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color

import com.calsarel.cricradio.domin.model.get_user_notification.BlockSeries
import com.calsarel.cricradio.domin.model.update_user_notification_body.SeriesNotificationData
import com.calsarel.cricradio.domin.model.update_user_notification_body.UpdateUserNotificationBody
import com.calsarel.cricradio.presentation.common.custom_notifications.NotificationRow
import com.calsarel.cricradio.presentation.common.custom_notifications.UserNotificationViewModel

@Composable
fun SeriesNotificationsContent(
    allSeries: List<BlockSeries>,
    textColor: Color,
    viewModel: UserNotificationViewModel
) {
    allSeries.forEach { series ->
        val name = series.name
        val seriesKey = series.key
        // Series without a name get no row and no update.
        name?.let {
            val notification = "SERIES_NOTIF:$seriesKey"
            // Remembered by position in the loop, not by seriesKey, and reset to on whenever the
            // content re-enters composition.
            val isActive = remember { mutableStateOf(true) }

            // Push every toggle change to the server and keep a local copy
            LaunchedEffect(isActive.value) {
                viewModel.updateUserNotification(
                    UpdateUserNotificationBody(
                        series = SeriesNotificationData(
                            action = isActive.value,
                            key = seriesKey,
                            name = series.name
                        )
                    )
                )
                viewModel.saveLocally(notification, isActive.value)
            }

            NotificationRow(
                name,
                null,
                isActive.value,
                textColor,
                true
            ) {
                isActive.value = !isActive.value
            }
        }
    }
}
