/*
 * Holds a socket update listing innings session overs, tagged with a match key.
 */
package com.calsarel.cricradio.domin.model.socketio.socket_session_over

import com.calsarel.cricradio.data.di.dto.detailed_match_data.OnlyOversSession
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent keys decode to their null defaults; matchKey is serialized under the name mK.
 */
@Serializable
data class SocketSessionOverDataMap(
    val inningSession: List<OnlyOversSession>? = null,
    @SerialName("mK")
    val matchKey: String? = null,
    val i: Int? = null,
    val co: String? = null,


    )
