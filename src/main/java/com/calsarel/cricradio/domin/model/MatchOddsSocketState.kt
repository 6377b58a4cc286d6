/*
 * A kotlinx-serializable wrapper for optional SocketMatchOdds; a missing data key decodes to the
 * null default.
 */
package com.calsarel.cricradio.domin.model

import com.calsarel.cricradio.domin.model.socketio.socket_odds_data.SocketMatchOdds
import kotlinx.serialization.Serializable

@Serializable
data class MatchOddsSocketState(
    val data: SocketMatchOdds? = null
)
