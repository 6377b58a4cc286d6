/*
 * Renders the players section of the active notifications list as a lazy list item.
 * ActivePlayersItem wraps the player list, text colour and view model in an
 * ActiveNotificationsItemContent and calls its Content extension within the caller's
 * LazyItemScope.
 */
package com.calsarel.cricradio.presentation.more_page.more_screens.active_notifications

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import com.calsarel.cricradio.presentation.common.custom_notifications.UserNotificationViewModel
import com.calsarel.cricradio.presentation.common.ui.theme.spacing

internal class ActiveNotificationsItemContent(
    private val activePlayers: List<String>?,
    private val textColor: Color,
    private val viewModel: UserNotificationViewModel,
) {
    @Composable
    fun LazyItemScope.Content() {
        // When activePlayers is null nothing is emitted, not even the spacer. An empty list still
        // renders the spacer and the "Players" block.
        activePlayers?.let { players ->
            Spacer(Modifier.height(MaterialTheme.spacing.medSmall))
            ActiveNotificationsBlock(header = "Players") {
                ActiveNotificationsPlayers(
                    playerIdsList = players,
                    textColor = textColor,
                    viewModel = viewModel
                )
            }
        }
    }
}

@Composable
fun LazyItemScope.ActivePlayersItem(
    activePlayers: List<String>?,
    textColor: Color,
    viewModel: UserNotificationViewModel
) = with(ActiveNotificationsItemContent(activePlayers, textColor, viewModel)) { Content() }
