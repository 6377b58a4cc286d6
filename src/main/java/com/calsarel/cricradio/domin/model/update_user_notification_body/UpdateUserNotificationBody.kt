/*
 * Holds a serializable request body of notification settings for a match, a series, two teams and
 * a player, plus a guest user ID.
 */
package com.calsarel.cricradio.domin.model.update_user_notification_body

import kotlinx.serialization.Serializable

/**
 * Each nested section is nullable but defaults to a new instance, so leaving out a constructor
 * argument gives an object, not null.
 */
@Serializable
data class UpdateUserNotificationBody(
    val match: MatchNotificationData? = MatchNotificationData(),
    val series: SeriesNotificationData? = SeriesNotificationData(),
    val teamA: TeamNotificationData? = TeamNotificationData(),
    val teamB: TeamNotificationData? = TeamNotificationData(),
    val player: PlayerNotificationData? = PlayerNotificationData(),
    val guestUserId : String = "",
)
