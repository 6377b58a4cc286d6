/*
 * Decodes a session-over socket payload and republishes it on the implementation's session-over
 * flow. The payload goes through decompressAndDecodeSocketPayload into a SocketSessionOverDataMap.
 * Each inning session is then copied field for field into an InningSession and wrapped, with the
 * match key, inning and current over, in a SocketSessionOverData. When decoding yields null,
 * nothing is emitted.
 */
package com.calsarel.cricradio.data.remote

import com.calsarel.cricradio.domin.model.socketio.socket_session_over.Data
import com.calsarel.cricradio.domin.model.socketio.socket_session_over.InningSession
import com.calsarel.cricradio.domin.model.socketio.socket_session_over.Rxb
import com.calsarel.cricradio.domin.model.socketio.socket_session_over.SocketSessionOverData
import com.calsarel.cricradio.domin.model.socketio.socket_session_over.SocketSessionOverDataMap
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.serializer

@OptIn(InternalSerializationApi::class)
suspend fun handleSessionOverPayload(
    socketPayload: Any,
    impl: SocketIoImpl
) {
    val sessionOverSocketResponse = decompressAndDecodeSocketPayload<SocketSessionOverDataMap?>(
        socketPayload,
        SocketSessionOverDataMap::class.serializer(),
        false,
    )
    // If inningSession is null, eventList stays null. A session without rxb still gets an Rxb,
    // with null r and b.
    sessionOverSocketResponse?.let { data ->

        val eventList = data.inningSession?.map { innerSession ->
            InningSession(
                marketName = innerSession.marketName,
                lay = innerSession.lay,
                back = innerSession.back,
                over = innerSession.over,
                rxb = Rxb(
                    innerSession.rxb?.r,
                    innerSession.rxb?.b
                ),
                high = innerSession.high,
                low = innerSession.low,
                start = innerSession.start
            )
        }

        // The inning is carried as the string form of i, and co becomes currOver.
        val inplaySessionOverSocketResponseData = SocketSessionOverData(
            data = Data(
                matchKey = data.matchKey,
                inningSession = eventList,
                inning = data.i.toString(),
                currOver =data.co,
            )
        )

        // emit is a suspend call, which is why this handler is a suspend function.
        impl._sessionOverSocketState.emit(inplaySessionOverSocketResponseData)

    }
}
