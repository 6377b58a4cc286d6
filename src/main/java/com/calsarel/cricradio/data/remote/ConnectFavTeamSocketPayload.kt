/*
 * Decodes a favourite team socket payload and emits a copy of the current fav team state carrying
 * its match key, market data and target. A null decode still emits, with those three fields set to
 * null. Errors are logged with their stack trace, and cancellation is rethrown.
 */
package com.calsarel.cricradio.data.remote

import android.util.Log
import com.calsarel.cricradio.data.di.dto.fav_team_socket.FavTeamSocket
import java.util.concurrent.CancellationException
import kotlinx.serialization.serializer

suspend fun SocketIoImpl.connectFavTeamSocketPayload(socketPayload: Any) {
    try {
        val socketResponse = decompressAndDecodeSocketPayload<FavTeamSocket>(socketPayload, FavTeamSocket::class.serializer())
        val previousState = _favTeamSocketState.value
        val newState = previousState.copy(
            matchKey = socketResponse?.matchKey,
            marketData = socketResponse?.marketData,
            target = socketResponse?.target,
        )
        Log.d("SOCKET_LOGGER", "favTeam: $socketResponse")

        _favTeamSocketState.emit(newState)
    } catch (e: Exception) {
        Log.d("SOCKET_LOGGER", "favTeam e: ${e.stackTraceToString()}")
        if (e is CancellationException) throw e
    }
}
