/*
 * Decodes an odds payload and publishes it as the data of the odds state, replacing the previous
 * value even when decoding yields null.
 */
package com.calsarel.cricradio.data.remote

import com.calsarel.cricradio.domin.model.socketio.socket_odds_data.SocketMatchOdds
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.serializer
import java.util.concurrent.CancellationException

@OptIn(InternalSerializationApi::class)
internal suspend fun SocketIoImpl.connectMatchOddsSocket(socketPayload: Any) {
    try {
        val socketMatchOdds: SocketMatchOdds? =
            decompressAndDecodeSocketPayload(socketPayload, SocketMatchOdds::class.serializer(), false)

        val oldState = _matchOddsSocketState.value
        val newState = oldState.copy(data = socketMatchOdds)
        _matchOddsSocketState.emit(newState)

    } catch (e: Exception) {

        // Clear the odds on any failure before deciding whether to propagate
        val oldState = _matchOddsSocketState.value
        val newState = oldState.copy(data = null)
        _matchOddsSocketState.emit(newState)

        // Only cancellation is rethrown so the coroutine can stop; any other failure ends here
        // with the odds already cleared.
        if (e is CancellationException) throw e

    }
}
