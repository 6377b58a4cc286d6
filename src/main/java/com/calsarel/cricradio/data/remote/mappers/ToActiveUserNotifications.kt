/*
 * Maps the user-notification response DTO to the domain ActiveUserNotifications, copying blocked
 * matches and series item by item and passing blocked teams, players, message and main user id
 * through unchanged.
 */
package com.calsarel.cricradio.data.remote.mappers

import com.calsarel.cricradio.data.di.dto.get_user_notification_response_dto.ActiveUserNotificationsDto
import com.calsarel.cricradio.domin.model.get_user_notification.ActiveUserNotifications
import com.calsarel.cricradio.domin.model.get_user_notification.BlockMatch
import com.calsarel.cricradio.domin.model.get_user_notification.BlockSeries

fun ActiveUserNotificationsDto.toActiveUserNotifications(): ActiveUserNotifications? {
    var ticketData: ActiveUserNotifications? = null
    try {
        // A null responseData leaves both block lists null rather than empty, and null entries
        // inside a list still become a BlockMatch or BlockSeries with null fields.
        ticketData = ActiveUserNotifications(
            blockMatch = responseData?.blockMatch?.map { blockMatch ->
                BlockMatch(
                    id = blockMatch?.id,
                    key = blockMatch?.key,
                    name = blockMatch?.name,
                )
            },
            blockSeries = responseData?.blockSeries?.map { blockSeason ->
                BlockSeries(
                    id = blockSeason?.id,
                    key = blockSeason?.key,
                    name = blockSeason?.name
                )
            },
            blockTeam = responseData?.blockTeam,
            blockPlayers = responseData?.blockPlayers,
            message = responseData?.message,
            mainUserId = responseData?.mainUserId
        )
    } catch (ex: Exception) {
        // On failure the trace is printed and ticketData stays null, which is what the caller
        // receives.
        ex.printStackTrace()
    }
    return ticketData
}
