/*
 * Turns one shared Socket.IO connection into a set of read-only StateFlows for the rest of the
 * app. The socket is built and connected once, when the object is constructed. Each connect method
 * adds a listener for one server event name. When that event arrives with at least one argument,
 * the first argument is passed to a one-argument payload function inside a coroutine on the IO
 * dispatcher. Each disconnect method removes the listeners for the same event name, so each
 * connect/disconnect pair must use identical strings.
 */
package com.calsarel.cricradio.data.remote

import android.util.Log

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
import com.calsarel.cricradio.domin.repository.SocketIO

import io.socket.client.IO
import io.socket.client.Socket

import java.util.Arrays

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class SocketIoImpl : SocketIO {
    
    /**
     * Created during construction with the default URL from environment.socket; because
     * createSocket rethrows, any failure here makes constructing SocketIoImpl itself throw.
     */
    private var cricRadioSocket: Socket = createSocket()
    
    /**
     * Each state has an internal mutable flow for writing and a public read-only view; internal
     * visibility lets module code that is given this instance, such as the session-over and
     * weather payload functions, emit into it. Every flow starts from a default-constructed value,
     * so collectors get a value before any event arrives.
     */
    internal val _matchOddsSocketState = MutableStateFlow(MatchOddsSocketState())
    override val matchOddsSocketState = _matchOddsSocketState.asStateFlow()
    
    internal val _matchScoresSocketState = MutableStateFlow(MatchScoresSocketState())
    override val matchScoresSocketState = _matchScoresSocketState.asStateFlow()
    
    internal val _matchStatusSocketState = MutableStateFlow(MatchStatusSocketState())
    override val matchStatusSocketState = _matchStatusSocketState.asStateFlow()
    
    internal val _matchDetailsSocketState = MutableStateFlow(DetailedMatchSocketState())
    override val matchDetailsSocketState = _matchDetailsSocketState.asStateFlow()
    
    internal val _matchCommentarySocketState = MutableStateFlow(MatchCommentarySocketState())
    override val matchCommentarySocketState = _matchCommentarySocketState.asStateFlow()
    
    internal val _sessionOverSocketState = MutableStateFlow(SocketSessionOverData())
    override val sessionOverSocketState = _sessionOverSocketState.asStateFlow()
    
    internal val _overSummaryChangeSocketState = MutableStateFlow(SocketOverSummaryChangeData())
    override val overSummaryChangeSocketState = _overSummaryChangeSocketState.asStateFlow()
    
    /**
     * Shares the SocketOverSummaryChangeData type with the over-summary and probability flows but
     * is a separate flow, so the three events never overwrite each other's latest value.
     */
    internal val _overCommentarySocketState = MutableStateFlow(SocketOverSummaryChangeData())
    override val overCommentarySocketState = _overCommentarySocketState.asStateFlow()
    
    internal val _probabilityCommentarySocketState = MutableStateFlow(SocketOverSummaryChangeData())
    override val probabilityCommentarySocketState = _probabilityCommentarySocketState.asStateFlow()
    
    internal val _playerScoreCardSocketState = MutableStateFlow(PlayerScoreCardSocketDto())
    override val playerScoreCardSocketState = _playerScoreCardSocketState.asStateFlow()
    
    internal val _pinMatchSocketState = MutableStateFlow(PinMatchSocketState())
    override val pinMatchSocketState = _pinMatchSocketState.asStateFlow()
    
    internal val _matchWeatherSocketState = MutableStateFlow(MatchWeatherSocketResponseDto())
    override val matchWeatherSocketState = _matchWeatherSocketState.asStateFlow()
    
    internal val _favTeamSocketState = MutableStateFlow(FavTeamSocket())
    override val favTeamSocketState = _favTeamSocketState.asStateFlow()
    
    /**
     * Every incoming event launches its own coroutine on this multi-threaded dispatcher, so two
     * events arriving close together may be handled concurrently and finish in either order.
     */
    val scope = CoroutineScope(Dispatchers.IO)
    
    /**
     * Registers the logging listeners before calling connect(), so the first connect or error
     * event cannot be missed.
     */
    private fun createSocket(baseUrl: String = environment.socket): Socket {
        return try {
            val opts = IO.Options().apply {
                // Only the websocket transport is allowed, so there is no polling fallback when
                // websockets are blocked.
                transports = arrayOf("websocket")
                reconnection = true
            }
            val socket = IO.socket(baseUrl, opts)
            socket.on(Socket.EVENT_CONNECT) {
                Log.d("APP_TAG", "Connected to $baseUrl")
            }
            socket.on(Socket.EVENT_DISCONNECT) {
                Log.d("APP_TAG", "Disconnected from $baseUrl")
            }
            socket.on(Socket.EVENT_CONNECT_ERROR) { args ->
                val info = Arrays.toString(args)
                Log.d("APP_TAG", "Connection error to $baseUrl: $info")
            }
            // connect() returns the same socket, which makes it the value of the try expression.
            socket.connect()
        } catch (e: Exception) {
            Log.d(
                "SOCKET_LOGGER",
                "createSocket e: " + e.stackTraceToString()
            )
            // Rethrows after logging, so a bad URL or option is not silently swallowed.
            throw e
        }
    }
    
    /**
     * Calling this twice adds a second listener, and each event is then handled twice until
     * disconnectFavTeamSocket removes all listeners for "favTeam-c".
     */
    override fun connectFavTeamSocket() {
        cricRadioSocket.on("favTeam-c") {
            // Guards against an event with no arguments, where first() would throw; any arguments
            // after the first are ignored.
            if (it.isNotEmpty() == true) {
                scope.launch {
                    connectFavTeamSocketPayload(it.first())
                }
            }
        }
    }
    
    
    /**
     * off(event) drops every listener for this event name but leaves the connection open, so the
     * other subscriptions keep receiving events.
     */
    override fun disconnectFavTeamSocket() {
        cricRadioSocket.off("favTeam-c")
    }
    
    
    override fun connectMatchScoresSocket() {
        cricRadioSocket.on("match-demo-c-e") {
            if (it.isNotEmpty() == true) {
                scope.launch {
                    // Resolves to a one-argument overload taking the payload, not a recursive call
                    // to the no-argument override.
                    connectMatchScoresSocket(it.first())
                }
            }
        }
    }
    
    override fun disconnectMatchScoresSocket() {
        cricRadioSocket.off("match-demo-c-e")
    }
    
    override fun connectMatchOddsSocket() {
        cricRadioSocket.on("odds-demo-c-e") {
            if (it.isNotEmpty() == true) {
                scope.launch {
                    // Same pattern as the scores listener: the single-argument overload receives
                    // the raw payload on the IO dispatcher.
                    connectMatchOddsSocket(it.first())
                }
            }
        }
    }
    
    override fun disconnectMatchOddsSocket() {
        cricRadioSocket.off("odds-demo-c-e")
    }
    
    override fun connectMatchStatusSocket() {
        cricRadioSocket.on("match-status-change-c-e") {
            if (it.isNotEmpty() == true) {
                scope.launch {
                    connectMatchStatusSocket(it.first())
                }
            }
        }
    }
    
    override fun disconnectMatchStatusSocket() {
        cricRadioSocket.off("match-status-change-c-e")
    }
    
    /**
     * Listens on "detail-match-c-e"; the payload is passed to connectDetailMatchSocketPayload
     * rather than an overload of this method.
     */
    override fun connectDetailMatchSocket() {
        cricRadioSocket.on("detail-match-c-e") {
            if (it.isNotEmpty() == true) {
                scope.launch {
                    connectDetailMatchSocketPayload(it.first())
                }
            }
        }
    }
    
    override fun disconnectDetailMatchSocket() {
        cricRadioSocket.off("detail-match-c-e")
    }
    
    override fun connectMiniScorecardSocket() {
        // The event name here is "match-pin-c-e", not a name derived from the method, and
        // disconnectMiniScorecardSocket must remove that same string.
        cricRadioSocket.on("match-pin-c-e") {
            if (it.isNotEmpty() == true) {
                scope.launch {
                    connectMiniScorecardSocket(it.first())
                }
            }
            
        }
    }
    
    override fun disconnectMiniScorecardSocket() {
        cricRadioSocket.off("match-pin-c-e")
    }
    
    override fun connectMatchCommentarySocket() {
        cricRadioSocket.on("homeCommentary-v2-c-e") {
            if (it.isNotEmpty() == true) {
                scope.launch {
                    connectMatchCommentarySocketPayload(it.first())
                }
            }
        }
    }
    
    override fun disconnectMatchCommentarySocket() {
        cricRadioSocket.off("homeCommentary-v2-c-e")
    }
    
    override fun connectSessionOverSocket() {
        cricRadioSocket.on("sessionOver-c-e") {
            if (it.isNotEmpty() == true) {
                scope.launch {
                    // Passes this instance along with the payload, so the handler can reach the
                    // internal flows directly.
                    handleSessionOverPayload(it.first(), this@SocketIoImpl)
                }
            }
            
        }
        
    }
    
    override fun disconnectSessionOverSocket() {
        cricRadioSocket.off("sessionOver-c-e")
    }
    
    /**
     * Over-summary, over-commentary and probability listeners follow the same guard-then-launch
     * pattern, each with its own event name and payload function.
     */
    override fun connectOverSummaryChangeSocket() {
        cricRadioSocket.on("overSummaryChange-c-e") {
            if (it.isNotEmpty() == true) {
                scope.launch {
                    handleOverSummaryChangePayload(it.first())
                }
            }
        }
    }
    
    override fun disconnectOverSummaryChangeSocket() {
        cricRadioSocket.off("overSummaryChange-c-e")
    }
    
    override fun connectOverCommentarySocket() {
        cricRadioSocket.on("commentaryOverSummary-c-e") {
            if (it.isNotEmpty() == true) {
                scope.launch {
                    handleOverCommentaryPayload(it.first())
                }
            }
        }
    }
    
    override fun disconnectOverCommentarySocket() {
        cricRadioSocket.off("commentaryOverSummary-c-e")
    }
    
    override fun connectProbabilityCommentarySocket() {
        cricRadioSocket.on("probabilityOverSummary-c-e") {
            if (it.isNotEmpty() == true) {
                scope.launch {
                    handleProbabilityCommentaryPayload(it.first())
                }
            }
        }
    }
    
    override fun disconnectProbabilityCommentarySocket() {
        cricRadioSocket.off("probabilityOverSummary-c-e")
    }
    
    /**
     * Player scorecard payloads go to handlePlayerScoreCardPayload without this instance being
     * passed.
     */
    override fun connectPlayerScoreCardSocket() {
        cricRadioSocket.on("player-scorecard-c-e") {
            if (it.isNotEmpty() == true) {
                scope.launch {
                    handlePlayerScoreCardPayload(it.first())
                }
            }
        }
    }
    
    override fun disconnectPlayerScoreCardSocket() {
        cricRadioSocket.off("player-scorecard-c-e")
    }
    
    override fun connectWeatherSocket() {
        cricRadioSocket.on("weather-change-c-e") {
            if (it.isNotEmpty() == true) {
                scope.launch {
                    // As with session-over, the handler receives this instance together with the
                    // first event argument.
                    handleWeatherPayload(it.first(), this@SocketIoImpl)
                }
            }
        }
    }
    
    override fun disconnectWeatherSocket() {
        // Writes to standard output instead of Log, so the message appears in logcat under
        // System.out rather than APP_TAG.
        System.out.println("weather_change :B: DISCONNECTING_SOCKET")
        cricRadioSocket.off("weather-change-c-e")
    }
}
