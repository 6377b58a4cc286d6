/*
 * Serializable payload with a match key, inning sessions, inning and current over; each field
 * defaults to null when absent.
 */
package com.calsarel.cricradio.domin.model.socketio.socket_session_over

import kotlinx.serialization.Serializable

@Serializable
data class Data(
    val matchKey: String?=null,
    val inningSession: List<InningSession>?=null,
    val inning: String?=null,
    val currOver: String?=null
)
