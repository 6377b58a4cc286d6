/*
 * Holds a loading flag, the latest socket match scores and any exception; every field defaults to
 * false or null.
 */
package com.calsarel.cricradio.domin.model

import com.calsarel.cricradio.domin.model.socketio.socket_match_data.SocketMatchScores

data class MatchScoresSocketState(
    val isLoading: Boolean = false,
    val data: SocketMatchScores? = null,
    val error: Exception? = null,
)
