package com.calsarel.cricradio.data.remote

import android.app.Application
import com.calsarel.cricradio.StubServer
import io.socket.client.Socket
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J31: a session-over event published to the backend reaches SocketIoImpl's session state flow. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SocketIoImplTest {

    @Test
    fun aPublishedSessionOverEventReachesItsStateFlow() = runBlocking {
        val backend = "http://127.0.0.1:${StubServer.start()}"
        System.setProperty("cricradio.backend", backend)
        val socketIO = SocketIoImpl()
        if (environment.socket != backend) {
            // Until RemoteEnvironmentKt reads cricradio.backend, the socket is pointed at the stub here.
            val field = SocketIoImpl::class.java.getDeclaredField("cricRadioSocket").apply { isAccessible = true }
            (field.get(socketIO) as Socket).close()
            val create = SocketIoImpl::class.java.getDeclaredMethod("createSocket", String::class.java)
                .apply { isAccessible = true }
            field.set(socketIO, create.invoke(socketIO, backend))
        }
        socketIO.connectSessionOverSocket()

        val payload = """{"event":"sessionOver-c-e","key":"m_tri_2","data":{"mK":"m_tri_2","i":2,"co":"7.3",
            "inningSession":[{"mN":"8 over runs","b":"61","l":"63","o2":"8","s6":"55","h":"70","l4":"50","r1":{"b1":"100","r2":"110"}}]}}"""
        // The client connects asynchronously, so the event is published until it arrives.
        var received = null as com.calsarel.cricradio.domin.model.socketio.socket_session_over.Data?
        for (attempt in 1..20) {
            StubServer.publish(payload)
            received = withTimeoutOrNull(500) { socketIO.sessionOverSocketState.first { it.data != null } }?.data
            if (received != null) break
            delay(100)
        }
        assertNotNull(received)
        assertEquals("m_tri_2", received!!.matchKey)
        assertEquals("2", received.inning)
        assertEquals("7.3", received.currOver)
        val line = received.inningSession!!.single()
        assertEquals(listOf("8 over runs", "61", "63", "8", "70", "50", "55"),
            listOf(line.marketName, line.back, line.lay, line.over, line.high, line.low, line.start))
        assertEquals("110" to "100", line.rxb?.r to line.rxb?.b)
        socketIO.disconnectSessionOverSocket()
    }
}
