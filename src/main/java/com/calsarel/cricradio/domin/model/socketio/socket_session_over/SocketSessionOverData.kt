/*
 * Serializable wrapper around one optional Data value, null when the key is absent.
 */
package com.calsarel.cricradio.domin.model.socketio.socket_session_over

import kotlinx.serialization.Serializable

@Serializable
data class SocketSessionOverData(
    val data: Data? = null
)
