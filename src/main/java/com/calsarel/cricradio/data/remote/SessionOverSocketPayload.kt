package com.calsarel.cricradio.data.remote

import com.calsarel.cricradio.domin.model.socketio.socket_session_over.Data
import com.calsarel.cricradio.domin.model.socketio.socket_session_over.InningSession
import com.calsarel.cricradio.domin.model.socketio.socket_session_over.Rxb
import com.calsarel.cricradio.domin.model.socketio.socket_session_over.SocketSessionOverData
import com.calsarel.cricradio.domin.model.socketio.socket_session_over.SocketSessionOverDataMap
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.serializer

/**
 * Payloads that fail to decode or decode to null emit nothing.
 */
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
    // A null inningSession stays null rather than becoming an empty list. An entry with no rxb
    // still gets an Rxb, holding two nulls.
    sessionOverSocketResponse?.let { data ->

        val eventList = data.inningSession?.map { innerSession ->
            InningSession(
                MarketName = innerSession.MarketName,
                Lay = innerSession.Lay,
                Back = innerSession.Back,
                Over = innerSession.Over,
                PriceBand = Rxb(
                    innerSession.rxb?.r,
                    innerSession.rxb?.b
                ),
                High = innerSession.High,
                Low = innerSession.Low,
                Start = innerSession.Start
            )
        }

        val inplaySessionOverSocketResponseData = SocketSessionOverData(
            data = Data(
                MatchKey = data.MatchKey,
                InningSession = eventList,
                I = data.I.toString(),
                Co =data.Co,
            )
        )

        // Suspends until the emit completes, which is why this handler is suspend.
        impl._sessionOverSocketState.emit(inplaySessionOverSocketResponseData)

    }
}
