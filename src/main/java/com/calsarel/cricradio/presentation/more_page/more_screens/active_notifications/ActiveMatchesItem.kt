package com.calsarel.cricradio.presentation.more_page.more_screens.active_notifications

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.graphics.Color

import com.calsarel.cricradio.domin.model.get_user_notification.BlockMatch
import com.calsarel.cricradio.domin.model.update_user_notification_body.MatchNotificationData
import com.calsarel.cricradio.domin.model.update_user_notification_body.UpdateUserNotificationBody
import com.calsarel.cricradio.presentation.common.custom_notifications.NotificationRow
import com.calsarel.cricradio.presentation.common.custom_notifications.UserNotificationViewModel

@Composable
fun LazyItemScope.ActiveMatchesItem(
    activeMatches: List<BlockMatch>?,
    textColor: Color,
    viewModel: UserNotificationViewModel
) {
    activeMatches?.let { matches ->
            ActiveNotificationsBlock("Matches") {
                (0..<matches.size).forEach { i ->
                    val name = matches[i].name
                    val matchKey = matches[i].key
                    // Entries with a null name get no row and send no update.
                    name?.let {
                        // The prefix keeps match keys apart from the "SERIES_NOTIF:" keys saved
                        // for series.
                        val notification = "MATCH_NOTIF:$matchKey"
                        // Starts true and is remembered per loop position, not per matchKey, so
                        // the effect below runs on first composition, re-sending the row's value
                        // and saving it for every listed match; the value outlives leaving and
                        // re-entering composition.
                        val isActive = rememberSaveable { mutableStateOf(true) }

                        // Push every toggle change to the server and keep a local copy
                        LaunchedEffect(isActive.value) {
                            viewModel.updateUserNotification(
                                UpdateUserNotificationBody(
                                    match = MatchNotificationData(
                                        action = isActive.value,
                                        key = matchKey,
                                        name = matches[i].name
                                    )
                                )
                            )
                            viewModel.saveLocally(notification, isActive.value)
                        }

                        NotificationRow(name, null, isActive.value, textColor, true) {
                            // Flipping the value restarts the LaunchedEffect, which sends the new
                            // state.
                            isActive.value = !isActive.value

                        }

                    }

                }

            }
        }


}
