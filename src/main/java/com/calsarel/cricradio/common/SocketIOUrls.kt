/*
 * Lists three socket server base addresses: two plain HTTP on port 4000, one HTTPS.
 */
package com.calsarel.cricradio.common

object SocketIOUrls {
    const val TEST_SOCKET_URL = "http://203.0.113.12:4000"
    const val PRODUCTION_SOCKET_URL = "http://203.0.113.24:4000"
    const val SECURE_SOCKET_URL = "https://socket.live-feed.example"

}
