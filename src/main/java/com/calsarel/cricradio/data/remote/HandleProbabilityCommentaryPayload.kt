/*
 * Decodes a socket payload as SocketOverSummaryChangeData, the same type the over summary and over
 * commentary handlers use, and emits it on _probabilityCommentarySocketState; a null result emits
 * nothing.
 */
package com.calsarel.cricradio.data.remote

import com.google.gson.JsonSyntaxException
import com.calsarel.cricradio.data.di.dto.over_summary_socket_dto.SocketOverSummaryChangeData
import kotlinx.serialization.serializer
import java.util.concurrent.CancellationException

internal suspend fun SocketIoImpl.handleProbabilityCommentaryPayload(
    socketPayload: Any
) {
    try {
        val data = decompressAndDecodeSocketPayload(
            socketPayload = socketPayload,
            deserializer = SocketOverSummaryChangeData::class.serializer()
        ) ?: return

        _probabilityCommentarySocketState.emit(data)

    } catch (e: Exception) {
        // Failures are rethrown unchanged, so cancellation still propagates to the caller.
        when (e) {
            is CancellationException -> throw e
            is JsonSyntaxException -> throw e
            else -> throw e
        }
    }
}
