/*
 * Shows a dialog where the user turns notifications on or off for a match, a series, two teams and
 * a player. Each switch starts from the view model's stored state under a prefixed key string. On
 * Save, the current switch values are sent as an UpdateUserNotificationBody. They are then written
 * back locally under the same keys, and the dialog closes. The helper composables draw the header,
 * one row per subscription and the save button. The const strings give the subtitles under each
 * row.
 */
package com.calsarel.cricradio.presentation.common.custom_notifications

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.window.Dialog
import androidx.hilt.navigation.compose.hiltViewModel
import com.calsarel.cricradio.domin.model.update_user_notification_body.MatchNotificationData
import com.calsarel.cricradio.domin.model.update_user_notification_body.PlayerNotificationData
import com.calsarel.cricradio.domin.model.update_user_notification_body.SeriesNotificationData
import com.calsarel.cricradio.domin.model.update_user_notification_body.TeamNotificationData
import com.calsarel.cricradio.domin.model.update_user_notification_body.UpdateUserNotificationBody
import com.calsarel.cricradio.presentation.common.ui.theme.size
import com.calsarel.cricradio.presentation.common.ui.theme.spacing

@Composable
fun CustomNotificationsDialog(
    matchKey: String = "",
    seriesKey: String? = null,
    matchName: String? = null,
    matchRelatedName: String? = null,
    seriesName: String? = null,
    firstTeam: String? = null,
    secondTeam: String? = null,
    player: String? = null,
    onDismiss: () -> Unit,
    viewModel: UserNotificationViewModel = hiltViewModel()
) {
    // Keys under which each toggle state is stored locally
    val matchNotifId = "MATCH_NOTIF:$matchKey"
    // Kotlin string templates turn a null into the text null, so seriesKey = null gives the key
    // SERIES_NOTIF:null. Such keys are still read by isActive and written by saveLocally like any
    // other.
    val seriesNotifId = "SERIES_NOTIF:$seriesKey"
    val firstTeamNotifId = "TEAM_NOTIF:$firstTeam"
    val secondTeamNotifId = "TEAM_NOTIF:$secondTeam"
    val playerNotifId = "PLAYER_NOTIF:$player"

    // remember has no keys, so isActive is read only on first composition. If a key argument
    // changes while the dialog stays composed, these states keep their old values.
    val matchNotifIsActive = remember { mutableStateOf(viewModel.isActive(matchNotifId)) }
    val seriesNotifIsActive = remember { mutableStateOf(viewModel.isActive(seriesNotifId)) }
    val teamNotifIsActive1 = remember { mutableStateOf((viewModel.isActive(firstTeamNotifId))) }
    val teamNotifIsActive2 = remember { mutableStateOf((viewModel.isActive(secondTeamNotifId))) }
    val playerNotifIsActive3 = remember { mutableStateOf((viewModel.isActive(playerNotifId))) }
    // Rebuilt on every recomposition from the current switch values. Each switch change writes a
    // MutableState and triggers recomposition, so the body captured by the Save click matches what
    // is on screen. A blank or null key leaves that section null. Teams use the team string as
    // both key and name, and the player section carries only a name.
    val body = UpdateUserNotificationBody(
        match = if (matchKey.isBlank()) null else MatchNotificationData(
            action = matchNotifIsActive.value,
            key = matchKey,
            name = matchName
        ),
        series = if (seriesKey.isNullOrBlank()) null else SeriesNotificationData(
            action = seriesNotifIsActive.value,
            key = seriesKey,
            name = seriesName
        ),
        teamA = if (firstTeam.isNullOrBlank()) null else TeamNotificationData(
            action = teamNotifIsActive1.value,
            key = firstTeam,
            name = firstTeam
        ),
        teamB = if (secondTeam.isNullOrBlank()) null else TeamNotificationData(
            action = teamNotifIsActive2.value,
            key = secondTeam,
            name = secondTeam
        ),
        player = if (player.isNullOrBlank()) null else PlayerNotificationData(
            action = playerNotifIsActive3.value,
            name = player
        )
    )
    // Dismissing from outside the dialog calls onDismiss without sending or saving anything, so
    // unsaved switch changes are dropped.
    Dialog(
        onDismissRequest = onDismiss,
    ) {
        // The dark gray box sits behind a column whose background has 0.7 alpha, so the gray shows
        // through and tints the panel.
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(MaterialTheme.size.small))
                .background(
                    color = Color.DarkGray,
                    shape = RoundedCornerShape(MaterialTheme.size.small)
                )
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(MaterialTheme.size.small))
                    .background(
                        color = MaterialTheme.colorScheme.background.copy(alpha = 0.7f),
                        shape = RoundedCornerShape(MaterialTheme.size.small)
                    )
                    .padding(MaterialTheme.spacing.medSmall)
            ) {
                DialogHeader(onDismiss)
                Column(verticalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.small)) {
                    // Visibility depends on matchName, not matchKey, so this row can show even
                    // when the body has no match section. A null matchRelatedName is printed as
                    // text; for example, matchName "A vs B" gives "A vs B, null".
                    if (matchName != null) NotificationRow(
                        name = "$matchName, $matchRelatedName",
                        sub = THIS_MATCH_SUB,
                        isActive = matchNotifIsActive.value,
                        isActiveChanged = {
                            matchNotifIsActive.value = it
                        })
                    // The divider under the series row is hidden only when there is no match row.
                    if (seriesName != null) NotificationRow(
                        name = seriesName,
                        sub = THIS_SERIES_SUB,
                        isActive = seriesNotifIsActive.value,
                        isActiveChanged = {
                            seriesNotifIsActive.value = it
                        },
                        isLast = matchName == null
                    )
                    // The trailing lambda is isActiveChanged. isLast keeps its default of false,
                    // so this row always draws a divider.
                    if (firstTeam != null)
                        NotificationRow(
                            name = firstTeam,
                            sub = TEAM_SUB,
                            isActive = teamNotifIsActive1.value
                        ) {
                            teamNotifIsActive1.value = it
                        }
                    // Both this row and the player row pass isLast = true, so when both appear no
                    // divider separates them.
                    if (secondTeam != null)
                        NotificationRow(
                            name = secondTeam,
                            sub = TEAM_SUB,
                            isActive = teamNotifIsActive2.value,
                            isLast = true
                        ) {
                            teamNotifIsActive2.value = it
                        }
                    if (player != null)
                        NotificationRow(
                            name = player,
                            sub = PLAYER_SUB,
                            isActive = playerNotifIsActive3.value,
                            isLast = true
                        ) {
                            playerNotifIsActive3.value = it
                        }

                }
                // The order is fixed: send to the view model, then store locally, then close. All
                // five keys are saved, including those for sections left null in the body or rows
                // that were not shown.
                ConfirmationButton {
                    setCustomNotification(viewModel, body)
                    saveLocally(
                        viewModel,
                        matchNotifId,
                        seriesNotifId,
                        firstTeamNotifId,
                        secondTeamNotifId,
                        playerNotifId,
                        matchNotifIsActive,
                        seriesNotifIsActive,
                        teamNotifIsActive1,
                        teamNotifIsActive2,
                        playerNotifIsActive3
                    )
                    onDismiss()
                }
            }
        }
    }

}

/**
 * Writes each switch value under its key through the view model, one call per subscription, in the
 * same order as the parameters.
 */
internal fun saveLocally(
    model: UserNotificationViewModel,
    matchNotifId: String,
    seriesNotifId: String,
    firstTeamNotifId: String,
    secondTeamNotifId: String,
    playerNotifId: String,
    matchNotifIsActive: MutableState<Boolean>,
    seriesNotifIsActive: MutableState<Boolean>,
    teamNotifIsActive1: MutableState<Boolean>,
    teamNotifIsActive2: MutableState<Boolean>,
    playerNotifIsActive: MutableState<Boolean>
) {
    model.saveLocally(matchNotifId, matchNotifIsActive.value)
    model.saveLocally(seriesNotifId, seriesNotifIsActive.value)
    model.saveLocally(firstTeamNotifId, teamNotifIsActive1.value)
    model.saveLocally(secondTeamNotifId, teamNotifIsActive2.value)
    model.saveLocally(playerNotifId, playerNotifIsActive.value)
}

/**
 * Returns whatever updateUserNotification returns. The body is passed through unchanged.
 */
internal fun setCustomNotification(
    model: UserNotificationViewModel,
    body: UpdateUserNotificationBody,
) = model.updateUserNotification(
    data = body,
)

/**
 * Title on the left and a close button on the right. The button calls the same onDismiss as an
 * outside tap, so it also closes without saving.
 */
@Composable
fun DialogHeader(onDismiss: () -> Unit) {
    Row(
        modifier = Modifier
            .padding(
                top = MaterialTheme.spacing.default,
                bottom = MaterialTheme.spacing.medium
            )
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The text colour comes from onBackground, while rows use onSurface.
        Text(
            text = "Set Notifications",
            style = TextStyle(
                color = MaterialTheme.colorScheme.onBackground,
                fontSize = MaterialTheme.typography.bodyLarge.fontSize,
                fontWeight = FontWeight.Medium
            )
        )
        IconButton(onClick = onDismiss) {
            DismissIcon()
        }
    }
}

/**
 * One label-and-switch line, with an optional divider below. The switch only reports changes
 * through isActiveChanged, and the caller must feed the new value back into isActive for the
 * switch to move.
 */
@Composable
fun NotificationRow(
    name: String,
    sub: String?,
    isActive: Boolean,
    color: Color = MaterialTheme.colorScheme.onSurface,
    isLast: Boolean = false,
    isActiveChanged: (Boolean) -> Unit
) {
    // color applies only to the name; the subtitle always uses onSurface at 0.8 alpha.
    val nameTextStyle = TextStyle(
        color = color,
        fontSize = MaterialTheme.typography.bodyMedium.fontSize,
        fontWeight = FontWeight.Medium
    )
    val subTextStyle = TextStyle(
        color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.8f),
        fontSize = MaterialTheme.typography.labelSmall.fontSize,
        fontWeight = FontWeight.Thin
    )
    Column {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The 7f and 2f weights split the row width so the text takes 7/9 and the switch 2/9,
            // before the switch's start padding.
            Column(
                modifier = Modifier.weight(7f),
                verticalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.smallest)
            ) {
                Text(text = name, style = nameTextStyle)
                // A null sub shows the name alone. Every call in this dialog passes one of the
                // constants below.
                if (sub != null) Text(text = sub, style = subTextStyle)
            }
            // scale(0.7f) shrinks the switch only when drawn; its layout size and touch area stay
            // at full size.
            Switch(
                checked = isActive,
                onCheckedChange = isActiveChanged,
                modifier = Modifier
                    .padding(start = MaterialTheme.spacing.medium)
                    .weight(2f)
                    .scale(0.7f)
            )
        }
        // Callers pass isLast to leave out the divider under the last visible row.
        if (!isLast)
            HorizontalDivider(
                modifier = Modifier
                    .padding(top = MaterialTheme.spacing.small)
                    .fillMaxWidth(),
                color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.4f)
            )
    }
}

/**
 * A full-width button whose label defaults to Save. Its text uses onSurface as the content colour
 * on a primary-coloured background.
 */
@Composable
fun ConfirmationButton(
    label: String = "Save",
    onSave: () -> Unit
) {
    Button(
        onClick = onSave,
        modifier = Modifier
            .padding(
                top = MaterialTheme.spacing.medium,
                bottom = MaterialTheme.spacing.small
            )
            .fillMaxWidth(),
        colors = ButtonDefaults.buttonColors(
            containerColor = MaterialTheme.colorScheme.primary,
            contentColor = MaterialTheme.colorScheme.onSurface
        )
    ) {
        Text(text = label)
    }
}

/**
 * Subtitle shown under the player row.
 */
const val PLAYER_SUB = "Player"
/**
 * Subtitle shown under each of the two team rows.
 */
const val TEAM_SUB = "Team"
/**
 * Subtitle shown under the match row.
 */
const val THIS_MATCH_SUB = "This Match"
/**
 * Subtitle shown under the series row.
 */
const val THIS_SERIES_SUB = "This Series"
