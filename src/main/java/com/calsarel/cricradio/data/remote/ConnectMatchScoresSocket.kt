/*
 * Decodes a score payload and merges it into the last emitted match data, so fields the update
 * does not set keep their earlier values. The four innings scores, messages, key, required-runs
 * text and batting order are overwritten from the update, the loading flag is cleared and any
 * error is removed. On failure only the loading flag is reset before the exception goes back to
 * the caller.
 */
package com.calsarel.cricradio.data.remote

import android.util.Log
import com.calsarel.cricradio.domin.model.socketio.socket_match_data.Data
import com.calsarel.cricradio.domin.model.socketio.socket_match_data.Req
import com.calsarel.cricradio.domin.model.socketio.socket_match_data.ReqNow
import com.calsarel.cricradio.domin.model.socketio.socket_match_data.SocketMatchScores
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.serializer

@OptIn(InternalSerializationApi::class)
internal suspend fun SocketIoImpl.connectMatchScoresSocket(dataString: Any) {
    try {
        // A null decode returns early, leaving the state, including its loading flag, untouched.
        val socketMatchScores: SocketMatchScores =
            decompressAndDecodeSocketPayload(dataString, SocketMatchScores::class.serializer()) ?: return


        // Falls back to a default Data when nothing has been received yet, and this becomes the
        // base for the merge.
        val data = _matchScoresSocketState.value.data?.data ?: Data()

        val firstTeamFirstInning = socketMatchScores.data?.a_1_score
        val firstTeamSecondInning = socketMatchScores.data?.a_2_score
        val secondTeamFirstInning = socketMatchScores.data?.b_1_score
        val secondTeamSecondInning = socketMatchScores.data?.b_2_score

        Log.d("HOME_MATCH_CARD_TEST", "firstTeamFirstInning: $firstTeamFirstInning")
        Log.d("HOME_MATCH_CARD_TEST", "firstTeamSecondInning: $firstTeamSecondInning")
        Log.d("HOME_MATCH_CARD_TEST", "secondTeamFirstInning: $secondTeamFirstInning")
        Log.d("HOME_MATCH_CARD_TEST", "secondTeamSecondInning: $secondTeamSecondInning")

        // Merge the incoming scores into the previously known match data
        val newState = _matchScoresSocketState.value.copy(
            isLoading = false,
            data = SocketMatchScores(
                data = data.copy(
                    msgs = socketMatchScores.data?.msgs,
                    key = socketMatchScores.data?.key,
                    a_1_score = firstTeamFirstInning,
                    a_2_score = firstTeamSecondInning,
                    b_1_score = secondTeamFirstInning,
                    b_2_score = secondTeamSecondInning,
                    now = Req(
                        req = ReqNow(
                            runs_str = socketMatchScores.data?.now?.req?.runs_str ?: ""
                        )
                    ),
                    currentBattingOrder = socketMatchScores.data?.currentBattingOrder
                )
            ),
            error = null
        )
        // The required-runs text is rebuilt from scratch, defaulting to an empty string when the
        // update lacks it, so other fields of the previous now value are not carried over.
        _matchScoresSocketState.emit(newState)

    } catch (e: Exception) {


        Log.d("SOCKET_LOGGER", "demo e: ${e.stackTraceToString()}")

        // Clears the loading flag, then rethrows every exception, including cancellation.
        val oldState = _matchScoresSocketState.value
        val newState = oldState.copy(isLoading = false)
        _matchScoresSocketState.emit(newState)

        throw e

    }
}
