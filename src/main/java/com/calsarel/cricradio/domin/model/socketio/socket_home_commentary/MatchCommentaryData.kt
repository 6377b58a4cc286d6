package com.calsarel.cricradio.domin.model.socketio.socket_home_commentary

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The homeCommentary event's payload: the commentary line travels under "d".
 */
@Serializable
data class MatchCommentaryData(
    @SerialName("d")
    val data: MatchCommentarySocketData = MatchCommentarySocketData()
)
