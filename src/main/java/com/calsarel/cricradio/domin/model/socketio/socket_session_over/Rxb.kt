/*
 * Serializable pair of optional strings; missing keys decode to null through the defaults.
 */
package com.calsarel.cricradio.domin.model.socketio.socket_session_over

import kotlinx.serialization.Serializable

@Serializable
data class Rxb(
    val r: String? = null,
    val b: String? = null,
)
