/*
 * Bundles the odds, pinned-match score, commentary and session-over socket states into one value.
 */
package com.calsarel.cricradio.domin.model.overlay

import com.calsarel.cricradio.data.di.dto.pin_match_socket_dto.PinMatchSocketState
import com.calsarel.cricradio.domin.model.MatchOddsSocketState
import com.calsarel.cricradio.domin.model.socketio.socket_home_commentary.MatchCommentarySocketState
import com.calsarel.cricradio.domin.model.socketio.socket_session_over.SocketSessionOverData

data class CombinedData(
    val odds: MatchOddsSocketState? = null,
    val matchScores: PinMatchSocketState? = null,
    val commentary: MatchCommentarySocketState? = null,
    val matchSessionOverData: SocketSessionOverData? = null
)
