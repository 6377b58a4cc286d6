/*
 * Decodes a pinned-match payload, logs its current team, inning and super-over flag, then emits a
 * fresh state wrapping the result; exceptions go to the caller with the state unchanged.
 */
package com.calsarel.cricradio.data.remote

import android.util.Log
import com.calsarel.cricradio.data.di.dto.pin_match_socket_dto.PinMatchSocketResponseDto
import com.calsarel.cricradio.data.di.dto.pin_match_socket_dto.PinMatchSocketState
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.serializer

@OptIn(InternalSerializationApi::class)
internal suspend fun SocketIoImpl.connectMiniScorecardSocket(socketPayload: Any) {

    try {
        val data: PinMatchSocketResponseDto? =
            decompressAndDecodeSocketPayload(socketPayload, PinMatchSocketResponseDto::class.serializer())

        // Built for logging only; a null payload logs as null_null.
        val currentTeamInning = "${data?.data?.currentTeam}_${data?.data?.currentInning}"
        // Elvis binds tighter than >=, so a value of 2 gives true, while a missing or non-numeric
        // value becomes 0 and gives false.
        val isSuperOver = data?.data?.isSuperOver?.toIntOrNull() ?: 0 >= 1


        Log.d("SOCKET_LOGGER_MINI_SCORECARD", "\n-------------------------------------------------")

        Log.d("SOCKET_LOGGER_MINI_SCORECARD", "SOCKET IO -> currentTeamInning: ${currentTeamInning}")

        Log.d("SOCKET_LOGGER_MINI_SCORECARD", "SOCKET IO -> isSuperOver: ${isSuperOver}")

        Log.d("SOCKET_LOGGER_MINI_SCORECARD", "-------------------------------------------------\n")

        // The state is replaced whole rather than copied, so a null decode still emits a state
        // with null data.
        val newState = PinMatchSocketState(data = data)

        _pinMatchSocketState.emit(newState)
    } catch (e: Exception) {
        throw e
    }

}
