package com.calsarel.cricradio.presentation.more_page.more_screens.active_notifications

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import com.calsarel.cricradio.domin.model.get_user_notification.BlockSeries
import com.calsarel.cricradio.domin.model.update_user_notification_body.SeriesNotificationData
import com.calsarel.cricradio.domin.model.update_user_notification_body.UpdateUserNotificationBody
import com.calsarel.cricradio.presentation.common.custom_notifications.NotificationRow
import com.calsarel.cricradio.presentation.common.custom_notifications.UserNotificationViewModel
import com.calsarel.cricradio.presentation.common.ui.theme.getSpacing

/**
 * A null list renders nothing, not even the spacer, while an empty list still shows an empty
 * "Series" block.
 */
@Composable
fun LazyItemScope.ActiveSeriesItem(
    activeSeries: List<BlockSeries>?,
    textColor: Color,
    viewModel: UserNotificationViewModel
) {
    activeSeries?.let { activeSeries ->
        Spacer(modifier = Modifier.height(MaterialTheme.getSpacing().medSmall))
        ActiveNotificationsBlock(
            "Series"
        ) {
            activeSeries.forEach { series ->
                val blockSeries = "BLOCK_SERIES:" + series.key
                // State is remembered by loop position, not by series id, so a reordered list
                // leaves toggle values with their slots. Every row starts enabled and keeps its
                // value when it leaves and re-enters composition.
                val isAllowed = rememberSaveable {
                    mutableStateOf(true)
                }
                // Sends the current toggle state to the server and keeps a local copy
                LaunchedEffect(key1 = isAllowed.value) {
                    // This also runs on first composition, so each shown row sends its current
                    // state once; a toggle cancels any unfinished earlier send.
                    viewModel.updateUserNotification(
                        UpdateUserNotificationBody(
                            series = SeriesNotificationData(
                                action = isAllowed.value,
                                key = series.key,
                                name = series.name
                            )
                        )
                    )
                    viewModel.saveLocally(blockSeries, isAllowed.value)
                }

                NotificationRow(
                    series.name ?: series.key.orEmpty(),
                    null,
                    isAllowed.value,
                    textColor,
                    true,
                    isActiveChanged = {
                        isAllowed.value = !isAllowed.value
                    }
                )
            }
        }
    }
}
