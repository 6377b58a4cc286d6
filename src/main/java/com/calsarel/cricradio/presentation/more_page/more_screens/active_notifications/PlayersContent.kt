package com.calsarel.cricradio.presentation.more_page.more_screens.active_notifications

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.graphics.Color

import com.calsarel.cricradio.domin.model.update_user_notification_body.PlayerNotificationData
import com.calsarel.cricradio.domin.model.update_user_notification_body.UpdateUserNotificationBody
import com.calsarel.cricradio.presentation.common.custom_notifications.NotificationRow
import com.calsarel.cricradio.presentation.common.custom_notifications.UserNotificationViewModel

@Composable
fun LazyItemScope.ActiveNotificationsPlayers(
    playerIdsList: List<String>,
    textColor: Color,
    viewModel: UserNotificationViewModel
) {
    // The list is non-null here; an empty list renders no rows and sends nothing.
    playerIdsList.forEach { player ->
        val playerNotif = "PLAYER_NOTIF:" + player
        // State is remembered by loop position, not by player, so a reordered list leaves toggle
        // values with their slots. A row keeps its value when it leaves and re-enters composition.
        val isAllowed = rememberSaveable {
            mutableStateOf(true)
        }
        // Sends the current toggle state to the server and keeps a local copy
        LaunchedEffect(key1 = isAllowed.value) {
            // This also runs on first composition, so each shown row sends an enabled update once;
            // a toggle cancels any unfinished earlier send.
            viewModel.updateUserNotification(
                UpdateUserNotificationBody(
                    player = PlayerNotificationData(
                        action = isAllowed.value,
                        name = player
                    )
                )
            )
            viewModel.saveLocally(playerNotif, isAllowed.value)
        }
        NotificationRow(
            player,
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
