/*
 * Decodes a socket payload as SocketOverSummaryChangeData and emits it on
 * _overSummaryChangeSocketState of SocketIoImpl; a null decode result emits nothing and returns
 * normally.
 */
package com.calsarel.cricradio.data.remote

import com.google.gson.JsonSyntaxException
import com.calsarel.cricradio.data.di.dto.over_summary_socket_dto.SocketOverSummaryChangeData
import kotlinx.serialization.serializer
import java.util.concurrent.CancellationException

internal suspend fun SocketIoImpl.handleOverSummaryChangePayload(
    socketPayload: Any
) {
    try {
        val data = decompressAndDecodeSocketPayload(
            socketPayload = socketPayload,
            deserializer = SocketOverSummaryChangeData::class.serializer()
        ) ?: return
        _overSummaryChangeSocketState.emit(data)
    } catch (e: Exception) {
        // All branches rethrow unchanged, so cancellation and parse errors reach the caller.
        when (e) {
            is CancellationException -> throw e
            is JsonSyntaxException -> throw e
            else -> throw e
        }
    }
}
