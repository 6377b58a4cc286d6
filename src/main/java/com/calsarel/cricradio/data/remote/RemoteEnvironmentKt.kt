@file:JvmName("RemoteEnvironmentKt")

package com.calsarel.cricradio.data.remote

val productionRemoteEnvironment = RemoteEnvironment(
    api = "http://203.0.113.10:5001",
    socket = "http://203.0.113.10:4000"
)

val testRemoteEnvironment = RemoteEnvironment(
    api = "http://203.0.113.20:5001",
    socket = "http://203.0.113.20:4000"
)

val secureRemoteEnvironment = RemoteEnvironment(
    api = "https://api.service.example",
    socket = "https://socket.service.example"
)

/**
 * Switch backends by changing this value. Only the secure environment uses https; the others use
 * plain http. The JVM system property cricradio.backend (e.g. http://127.0.0.1:5001), when set,
 * points both api and socket at that address instead.
 */
val environment = System.getProperty("cricradio.backend")
    ?.let { RemoteEnvironment(api = it, socket = it) }
    ?: secureRemoteEnvironment

/** Base address of every REST request builder. */
val API_URL get() = environment.api
