package com.calsarel.cricradio.presentation.more_page.more_screens.active_notifications

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import com.calsarel.cricradio.domin.model.update_user_notification_body.TeamNotificationData
import com.calsarel.cricradio.domin.model.update_user_notification_body.UpdateUserNotificationBody
import com.calsarel.cricradio.presentation.common.custom_notifications.NotificationRow
import com.calsarel.cricradio.presentation.common.custom_notifications.UserNotificationViewModel
import com.calsarel.cricradio.presentation.common.ui.theme.getSpacing

@Composable
fun LazyItemScope.ActiveTeamsItem(
    activeTeams: List<String>?,
    textColor: Color,
    viewModel: UserNotificationViewModel
) {
    // A null list renders nothing, not even the spacer, while an empty list still shows an empty
    // "Teams" block.
    activeTeams?.let { activeTeams ->
        Spacer(modifier = Modifier.height(MaterialTheme.getSpacing().medSmall))
        ActiveNotificationsBlock(
            "Teams"
        ) {
            activeTeams.forEach { team ->
                val teamNotif = "TEAM_NOTIF:" + team
                // State is remembered by loop position, not by team, so a reordered list leaves
                // toggle values with their slots. Every row starts enabled and keeps its value
                // when it leaves and re-enters composition.
                val isAllowed = rememberSaveable {
                    mutableStateOf(true)
                }
                // Sends the current toggle state to the server and keeps a local copy
                LaunchedEffect(key1 = isAllowed.value) {
                    // This also runs on first composition, so each shown row sends its enabled
                    // state once; a toggle cancels any unfinished earlier send.
                    viewModel.updateUserNotification(
                        UpdateUserNotificationBody(
                            // The same team id fills both team slots
                            teamA = TeamNotificationData(action = isAllowed.value, key = team, name = team),
                            teamB = TeamNotificationData(action = isAllowed.value, key = team, name = team)
                        )
                    )
                    viewModel.saveLocally(teamNotif, isAllowed.value)
                }
                NotificationRow(
                    team,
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
