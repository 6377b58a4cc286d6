/*
 * Declares a set of live socket feeds, each exposed as a StateFlow, most with a matching pair of
 * connect and disconnect calls that callers must balance themselves. Because every feed is a
 * StateFlow, a new collector immediately receives the latest value, or the implementation's
 * initial value before any message arrives. Several feeds share a payload type, so which flow is
 * collected matters more than its type.
 */
package com.calsarel.cricradio.domin.repository

import com.calsarel.cricradio.data.di.dto.fav_team_socket.FavTeamSocket
import com.calsarel.cricradio.data.di.dto.over_summary_socket_dto.SocketOverSummaryChangeData
import com.calsarel.cricradio.data.di.dto.pin_match_socket_dto.PinMatchSocketState
import com.calsarel.cricradio.data.di.dto.player_scorecard_socket_dto.PlayerScoreCardSocketDto
import com.calsarel.cricradio.data.di.dto.weather_socket_dto.MatchWeatherSocketResponseDto
import com.calsarel.cricradio.domin.model.DetailedMatchSocketState
import com.calsarel.cricradio.domin.model.MatchOddsSocketState
import com.calsarel.cricradio.domin.model.MatchScoresSocketState
import com.calsarel.cricradio.domin.model.MatchStatusSocketState
import com.calsarel.cricradio.domin.model.socketio.socket_home_commentary.MatchCommentarySocketState
import com.calsarel.cricradio.domin.model.socketio.socket_session_over.SocketSessionOverData

import kotlinx.coroutines.flow.StateFlow

interface SocketIO {
    val matchOddsSocketState: StateFlow<MatchOddsSocketState>
    fun connectMatchOddsSocket()
    fun disconnectMatchOddsSocket()

    /**
     * These two flows sit beside the mini scorecard calls, yet matchStatusSocketState and
     * matchCommentarySocketState also have their own connect calls further down. The interface
     * does not tie any flow to a particular connect call.
     */
    val matchStatusSocketState: StateFlow<MatchStatusSocketState>
    val matchCommentarySocketState: StateFlow<MatchCommentarySocketState>
    fun connectMiniScorecardSocket()
    fun disconnectMiniScorecardSocket()

    fun connectMatchScoresSocket()
    fun disconnectMatchScoresSocket()
    val matchScoresSocketState: StateFlow<MatchScoresSocketState>
    fun connectMatchCommentarySocket()
    fun disconnectMatchCommentarySocket()

    fun connectMatchStatusSocket()
    fun disconnectMatchStatusSocket()

    val matchWeatherSocketState: StateFlow<MatchWeatherSocketResponseDto>
    fun connectWeatherSocket()
    fun disconnectWeatherSocket()

    /**
     * Unlike the other flows, pinMatchSocketState has no connect or disconnect pair of its own in
     * this interface.
     */
    val pinMatchSocketState: StateFlow<PinMatchSocketState>

    val favTeamSocketState: StateFlow<FavTeamSocket>
    fun connectFavTeamSocket()
    fun disconnectFavTeamSocket()

    val overSummaryChangeSocketState: StateFlow<SocketOverSummaryChangeData>
    fun connectOverSummaryChangeSocket()
    fun disconnectOverSummaryChangeSocket()

    /**
     * This flow, overSummaryChangeSocketState and overCommentarySocketState all have type
     * StateFlow<SocketOverSummaryChangeData>, so the compiler cannot catch a mix-up between them.
     */
    val probabilityCommentarySocketState: StateFlow<SocketOverSummaryChangeData>
    fun connectProbabilityCommentarySocket()
    fun disconnectProbabilityCommentarySocket()

    val sessionOverSocketState: StateFlow<SocketSessionOverData>
    fun connectSessionOverSocket()
    fun disconnectSessionOverSocket()

    val playerScoreCardSocketState: StateFlow<PlayerScoreCardSocketDto>
    fun connectPlayerScoreCardSocket()
    fun disconnectPlayerScoreCardSocket()

    val overCommentarySocketState: StateFlow<SocketOverSummaryChangeData>
    fun connectOverCommentarySocket()
    fun disconnectOverCommentarySocket()

    /**
     * By name these calls pair with matchDetailsSocketState, which is declared after them, the
     * reverse of most pairs here.
     */
    fun connectDetailMatchSocket()
    fun disconnectDetailMatchSocket()

    val matchDetailsSocketState: StateFlow<DetailedMatchSocketState>

}
