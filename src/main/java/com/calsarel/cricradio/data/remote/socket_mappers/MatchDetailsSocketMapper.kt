/*
 * Merges a live socket update for one match into the match details last loaded from the API. When
 * the two keys agree, the socket supplies the innings, wickets, recent balls, batting-team names,
 * super-over flag and the fields of the four current players, while every other field keeps its
 * API value. When the keys differ, the API details come back unchanged. Any exception is logged
 * and the result is null.
 */
package com.calsarel.cricradio.data.remote.socket_mappers

import android.util.Log
import com.calsarel.cricradio.data.di.dto.detailed_match_data.Bowler
import com.calsarel.cricradio.data.di.dto.detailed_match_data.LastBowler
import com.calsarel.cricradio.data.di.dto.detailed_match_data.Nonstriker
import com.calsarel.cricradio.data.di.dto.detailed_match_data.Now
import com.calsarel.cricradio.data.di.dto.detailed_match_data.Striker
import com.calsarel.cricradio.domin.model.DetailedMatchSocketState
import com.calsarel.cricradio.domin.model.detailed_match_data.FullMatchDetails
import com.calsarel.cricradio.presentation.detailed_match_screen.DetailedMatchDataState

/**
 * Both inputs may be null. The result is null whenever the API state carries no details, because
 * the merge copies those details rather than building new ones.
 */
fun DetailedMatchSocketState?.toDetailedMatchData(api: DetailedMatchDataState?): FullMatchDetails? {
    val socketData = this?.data
    val currentData = api?.fullMatchDetails

    try {
        // Two null keys compare equal. So a null socket state, checked against details whose key
        // is null, still takes the merge branch, and it clears the socket-sourced fields.
        if (socketData?.key == currentData?.key) {
            val currentTeamInning = socketData?.currentTeamInning
            val last_wicket_obj = socketData?.lastWicketObj
            // These three values come straight from the socket with no API fallback. An update
            // that omits one of them sets it to null in the result.
            val fallOfWickets = socketData?.fallOfWickets
            // Copies the API striker, keeping its other fields, or an empty one when only the
            // socket has a striker. Each listed field takes the socket value, so a missing socket
            // striker nulls them rather than keeping the API values. The same holds for the
            // nonstriker and both bowlers.
            val striker = (currentData?.now?.striker ?: Striker().takeIf { socketData?.striker != null })?.copy(
                batting = socketData?.striker?.batting,
                _id = socketData?.striker?._id,
                batting_style = socketData?.striker?.batting_style,
                bowling_style = socketData?.striker?.bowling_style,
                fullname = socketData?.striker?.fullname,
                name = socketData?.striker?.name,
                playerId = socketData?.striker?.playerId,
                playerImage = socketData?.striker?.playerImage,
                seasonal_role = socketData?.striker?.seasonal_role,
            ) ?: currentData?.now?.striker
            val nonstriker = (currentData?.now?.nonstriker ?: Nonstriker().takeIf { socketData?.nonStriker != null })?.copy(
                _id = socketData?.nonStriker?._id,
                batting = socketData?.nonStriker?.batting,
                batting_style = socketData?.nonStriker?.batting_style,
                bowling_style = socketData?.nonStriker?.bowling_style,
                fullname = socketData?.nonStriker?.fullname,
                name = socketData?.nonStriker?.name,
                playerId = socketData?.nonStriker?.playerId,
                playerImage = socketData?.nonStriker?.playerImage,
                seasonal_role = socketData?.nonStriker?.seasonal_role,
            ) ?: currentData?.now?.nonstriker
            val bowler = (currentData?.now?.bowler ?: Bowler().takeIf { socketData?.bowler != null })?.copy(
                _id = socketData?.bowler?._id,
                batting_style = socketData?.bowler?.batting_style,
                bowling = socketData?.bowler?.bowling,
                bowling_style = socketData?.bowler?.bowling_style,
                fullname = socketData?.bowler?.fullname,
                name = socketData?.bowler?.name,
                playerId = socketData?.bowler?.playerId,
                playerImage = socketData?.bowler?.playerImage,
                seasonal_role = socketData?.bowler?.seasonal_role,
            ) ?: currentData?.now?.bowler
            val lastBowler = (currentData?.now?.lastBowler ?: LastBowler().takeIf { socketData?.lastBowler != null })?.copy(
                _id = socketData?.lastBowler?._id,
                batting_style = socketData?.lastBowler?.batting_style,
                bowling = socketData?.lastBowler?.bowling,
                bowling_style = socketData?.lastBowler?.bowling_style,
                fullname = socketData?.lastBowler?.fullname,
                name = socketData?.lastBowler?.name,
                playerId = socketData?.lastBowler?.playerId,
                playerImage = socketData?.lastBowler?.playerImage,
                seasonal_role = socketData?.lastBowler?.seasonal_role,
            ) ?: currentData?.now?.lastBowler
            // The partnership is the one top-level value that falls back to the API copy when the
            // socket lacks it.
            val currentPartnership = socketData?.currentPartnership ?: currentData?.currentPartnership
            // Fall back to an empty Now when the API data has none
            val now = currentData?.now ?: Now()
            val last_24_balls = socketData?.last24Balls
            val currentBattingTeamFullName = socketData?.currentBattingTeamFullName
            val currentBattingTeamSymbol = socketData?.currentBattingTeamSymbol
            // A missing flag becomes false instead of keeping the API value. For example, an API
            // value of true with a socket value of null gives false.
            val isSuperOver = socketData?.isSuperOver ?: false
            Log.d("DETAILED_MATCH_TAG_NEW", "DETAILED SOCKET MAPPER -> isSuperOver: $isSuperOver")
            // The copy keeps every field not listed below, such as the key, from the API details.
            // The four players are placed into the API's Now, or into the empty one, so its other
            // fields are kept.
            return  currentData?.copy(
                currentBattingTeamSymbol = currentBattingTeamSymbol,
                currentBattingTeamFullName = currentBattingTeamFullName,
                last24Balls = last_24_balls,
                fallOfWickets = fallOfWickets,
                lastWicketObj = last_wicket_obj,
                currentPartnership = currentPartnership,
                currentTeamInning = currentTeamInning,
                isSuperOver = isSuperOver,
                now = now.copy(
                    striker = striker,
                    nonstriker = nonstriker,
                    lastBowler = lastBowler,
                    bowler = bowler
                )
            )
        } else {
            // A key mismatch means the update belongs to another match, so it is only logged.
            Log.d("DETAILED_MATCH_TAG_NEW", "DetailedMatchSocketState Mapper else SOCKET key: ${socketData?.key}, API key: ${currentData?.key}")
            // The socket data is dropped here. The caller gets the same API details object it
            // passed in.
            return api?.fullMatchDetails
        }
    } catch (e: Exception) {
        // The failure is logged at debug level and not rethrown, so control falls through to the
        // null return below.
        Log.d("DETAILED_MATCH_TAG_NEW", "DetailedMatchSocketState Mapper e: ${e.stackTraceToString()}")
    }
    // Reached only after an exception, since both branches above return.
    return null
}
