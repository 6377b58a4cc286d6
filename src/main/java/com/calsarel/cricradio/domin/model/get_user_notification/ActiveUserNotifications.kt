/*
 * Collects blocked matches, series, teams and players with a message and user id; the lists
 * default to empty yet still accept null.
 */
package com.calsarel.cricradio.domin.model.get_user_notification

data class ActiveUserNotifications(
    val blockMatch: List<BlockMatch>? = emptyList(),
    val blockSeries: List<BlockSeries>? = emptyList(),
    val blockTeam: List<String>? = emptyList(),
    val blockPlayers: List<String>? = emptyList(),
    val message: String? = null,
    val mainUserId: String? = null
)
