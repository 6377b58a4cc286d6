/*
 * Decodes a socket payload into SocketOverSummaryChangeData, logs its over and ball-by-ball odds,
 * then emits it on _overCommentarySocketState of SocketIoImpl. A null decode result ends the
 * handler without logging or emitting.
 */
package com.calsarel.cricradio.data.remote

import android.util.Log
import com.google.gson.JsonSyntaxException
import com.calsarel.cricradio.data.di.dto.over_summary_socket_dto.SocketOverSummaryChangeData
import kotlinx.serialization.serializer
import java.util.concurrent.CancellationException

internal suspend fun SocketIoImpl.handleOverCommentaryPayload(
    socketPayload: Any
) {
    try {
        val data = decompressAndDecodeSocketPayload(
            socketPayload = socketPayload,
            deserializer = SocketOverSummaryChangeData::class.serializer()
        ) ?: return
        data.run {
            // Each ballByBallsOdds entry's toString has ", " replaced with a newline, so its
            // fields print one per line; a null list prints as null.
            Log.d(
                "NEW_COMMENTARY_TAG",
                "\n########## EVENT\n" +
                        "overCommentarySocketState $over: ${
                            data.ballByBallsOdds?.map { state -> state.toString().replace(", ", "\n") }
                        }" +
                        "}" +
                        "\n##########\n"
            )

        }
        _overCommentarySocketState.emit(data)
    } catch (e: Exception) {
        // The full stack trace is logged before the rethrow below.
        Log.d(
            "NEW_COMMENTARY_TAG",
            "\n########## EVENT\noverCommentarySocketState e: ${e.stackTraceToString()}\n##########\n"
        )
        // Every branch rethrows the same exception, so the caller still sees cancellation and
        // decode failures.
        when (e) {
            is CancellationException -> throw e
            is JsonSyntaxException -> throw e
            else -> throw e
        }
    }
}
