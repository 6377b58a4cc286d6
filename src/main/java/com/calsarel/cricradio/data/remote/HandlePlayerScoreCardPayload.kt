/*
 * Decodes a socket payload as PlayerScoreCardSocketDto and emits it on _playerScoreCardSocketState
 * of SocketIoImpl. When decoding yields null, the let block is skipped and nothing is emitted.
 */
package com.calsarel.cricradio.data.remote

import android.util.Log
import com.google.gson.JsonSyntaxException
import com.calsarel.cricradio.data.di.dto.player_scorecard_socket_dto.PlayerScoreCardSocketDto
import kotlinx.serialization.serializer
import java.util.concurrent.CancellationException

internal suspend fun SocketIoImpl.handlePlayerScoreCardPayload(
    socketPayload: Any
) {
    try {
        val data = decompressAndDecodeSocketPayload(
            socketPayload = socketPayload,
            deserializer = PlayerScoreCardSocketDto::class.serializer()
        )
        data?.let {
            _playerScoreCardSocketState.emit(it)
        }
    } catch (e: Exception) {
        // Only the exception message is logged, not the stack trace; every branch below then
        // rethrows it.
        Log.d("MAIN_TAG_SCORECARD", "e: ${e.message}")
        when (e) {
            is CancellationException -> throw e
            is JsonSyntaxException -> throw e
            else -> throw e
        }
    }
}
