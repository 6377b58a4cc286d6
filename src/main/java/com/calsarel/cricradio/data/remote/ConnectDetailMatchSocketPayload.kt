/*
 * Turns a live match socket payload into a FullMatchDetails snapshot and emits it on the detail
 * match state flow. Every field is read through safe calls, so a null decode yields nulls or
 * defaults rather than failing. The snapshot replaces the details in a copy of the current state
 * value. Other errors are logged and leave the state as it was, while cancellation is rethrown.
 */
package com.calsarel.cricradio.data.remote

import android.util.Log
import com.calsarel.cricradio.data.di.dto.detailed_match_data.LastWicketObj
import com.calsarel.cricradio.domin.model.detailed_match_data.FullMatchDetails
import com.calsarel.cricradio.domin.model.socketio.socket_scorecard_data.LiveMatchSocketData
import com.calsarel.cricradio.domin.utils.extension_functions.getCurrentInning
import java.util.concurrent.CancellationException
import kotlinx.serialization.serializer

suspend fun SocketIoImpl.connectDetailMatchSocketPayload(socketPayload: Any) {
    try {
        val socketResponse = decompressAndDecodeSocketPayload<LiveMatchSocketData>(socketPayload, LiveMatchSocketData::class.serializer())
        val matchSettings = socketResponse?.data?.settingObj
        val currentTeamInning = matchSettings?.getCurrentInning()
        val teamName1 = socketResponse?.data?.teams?.a?.name
        val teamName2 = socketResponse?.data?.teams?.b?.name
        // Only the exact symbol "a" selects team a; "b", any other value or a missing setting
        // falls to team b's name.
        val currentTeamName = if (matchSettings?.currentTeam == "a") teamName1 else teamName2

        // Current Batsman A and B
        val b1 = socketResponse?.data?.player_batting_order?.getOrNull(0)
        val b2 = socketResponse?.data?.player_batting_order?.getOrNull(1)

        // Current Bowler A and B
        val bowler1 = socketResponse?.data?.player_bowling_order?.getOrNull(0)
        val bowler2 = socketResponse?.data?.player_bowling_order?.getOrNull(1)

        val lastWicketObj = socketResponse?.data?.now?.lastWicketObj
        val lastWicketResponseObj = LastWicketObj(
            lastWicketObj?.balls,
            lastWicketObj?.fullname,
            lastWicketObj?.playerId,
            lastWicketObj?.runs,
        )

        val isSuperOverRunningVal = socketResponse?.data?.isSuperOver
        // The flag arrives as a string: "2" parses to 2 and counts as a super over, while "0",
        // null or non-numeric text become 0 and give false.
        val isSuperOverRunning = (if (isSuperOverRunningVal?.toIntOrNull() != null) (isSuperOverRunningVal?.toIntOrNull() ?: 0) else 0) >= 1

        Log.d(
            "SOCKET_LOGGER_DETAILED_MATCH",
            "SOCKET IO -> currentTeamInning: $currentTeamInning"
        )

        Log.d(
            "SOCKET_LOGGER_DETAILED_MATCH",
            "SOCKET IO -> isSuperOver: ${isSuperOverRunning}"
        )

        val matchSocketData = FullMatchDetails(
            key = socketResponse?.data?.key ?: "",
            last24Balls = socketResponse?.data?.last24Balls,
            currentPartnership = "${socketResponse?.data?.now?.currentPartnershipRuns ?: 0}(${socketResponse?.data?.now?.currentPartnershipBalls})",
            fallOfWickets = socketResponse?.data?.fall_of_wickets,
            lastWicketObj = lastWicketResponseObj,
            currentTeamInning = currentTeamInning,
            striker = b1,
            nonStriker = b2,
            bowler = bowler1,
            lastBowler = bowler2,
            currentBattingTeamFullName = currentTeamName,
            currentBattingTeamSymbol = matchSettings?.currentTeam,
            isSuperOver = isSuperOverRunning,
        )

        val previousState = _matchDetailsSocketState.value
        // The arguments are positional, so they follow the state class's constructor order, with
        // the decoded details in the second slot.
        val newState = previousState.copy(
            false,
            matchSocketData,
            null
        )

        _matchDetailsSocketState.emit(newState)
    } catch (e: Exception) {
        if (e is CancellationException) throw e
        Log.d(
            "SOCKET_LOGGER_PLAYERS",
            "detail-match-c e: $e"
        )
    }
}
