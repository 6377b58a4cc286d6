/*
 * Decodes a match status payload and stores it as the status state's data, replacing the previous
 * value even with null; any exception passes to the caller unchanged and leaves the state as it
 * was.
 */
package com.calsarel.cricradio.data.remote

import com.calsarel.cricradio.domin.model.SocketMatchStatus
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.serializer

@OptIn(InternalSerializationApi::class)
internal suspend fun SocketIoImpl.connectMatchStatusSocket(socketPayload: Any) {
    try {
        val socketMatchStatus: SocketMatchStatus? =
            decompressAndDecodeSocketPayload(socketPayload, SocketMatchStatus::class.serializer())

        val oldState = _matchStatusSocketState.value
        val newState = oldState.copy(data = socketMatchStatus)
        _matchStatusSocketState.emit(newState)

    } catch (e: Exception) {
        throw e
    }
}
