/*
 * Wraps an optional ReqNow under the key req; when that key is absent, decoding leaves it null.
 */
package com.calsarel.cricradio.domin.model.socketio.socket_match_data

import kotlinx.serialization.Serializable

@Serializable
data class Req(
    val req: ReqNow? = null
)
