/*
 * Decodes a match commentary socket payload and emits its texts and done flag as
 * MatchCommentarySocketData in a copy of the current commentary state. Nothing is emitted when
 * decoding returns null, and any exception is logged here rather than passed to the caller.
 */
package com.calsarel.cricradio.data.remote

import android.util.Log
import com.calsarel.cricradio.domin.model.socketio.socket_home_commentary.MatchCommentaryData
import com.calsarel.cricradio.domin.model.socketio.socket_home_commentary.MatchCommentarySocketData
import java.util.concurrent.CancellationException
import kotlinx.serialization.serializer

suspend fun SocketIoImpl.connectMatchCommentarySocketPayload(socketPayload: Any) {
    try {
        val decompressData = decompressAndDecodeSocketPayload<MatchCommentaryData>(socketPayload, MatchCommentaryData::class.serializer())

        if (decompressData != null) {
            val extraRuns = decompressData.data.primaryText
            val isOver = decompressData.data.isDone

            val commentaryData = decompressData.data
            Log.d("COMMENT_SOCKET", "$commentaryData")

            val previousState = _matchCommentarySocketState.value
            // The arguments are positional, so they follow the state class's constructor order.
            val newState = previousState.copy(
                false,
                MatchCommentarySocketData(
                    key = decompressData.data.key,
                    primaryText = extraRuns,
                    tertiaryText = decompressData.data.tertiaryText ?: "",
                    secondaryText = decompressData.data.secondaryText ?: "",
                    isDone = isOver
                ),
                null
            )

            _matchCommentarySocketState.emit(newState)
        }
    } catch (e: Exception) {
        if (e is CancellationException) {
            e.printStackTrace()
        }
        Log.d("SOCKET_LOGGER", "Gzip e: $e")
    }
}
