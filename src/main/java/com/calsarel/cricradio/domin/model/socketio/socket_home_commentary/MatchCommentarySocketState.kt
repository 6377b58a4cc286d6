/*
 * Holds a loading flag, a decoded commentary entry and any error; null means none yet.
 */
package com.calsarel.cricradio.domin.model.socketio.socket_home_commentary

data class MatchCommentarySocketState(
    val isLoading: Boolean = false,
    val data: MatchCommentarySocketData? = null,
    val error: Exception? = null
)
