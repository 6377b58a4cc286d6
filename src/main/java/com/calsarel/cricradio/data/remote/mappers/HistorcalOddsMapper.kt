/*
 * Maps the timestamped historical odds DTO into the domain odds response. It logs the raw odds and
 * session blocks first. It then rebuilds the favourite team's odds, the odds for team A and team
 * B, and the session list. Draw is always a fresh default Draw() whatever the response holds. Team
 * A and team B back and lay values are turned into strings with toString, while the favourite
 * team's values are copied as they are. Any exception during mapping returns null.
 */
package com.calsarel.cricradio.data.remote.mappers

import android.util.Log
import com.calsarel.cricradio.data.di.dto.odds_timestamp_dto_response.OddsTimestampDtoResponse
import com.calsarel.cricradio.domin.model.odds_timestamp_response.Draw
import com.calsarel.cricradio.domin.model.odds_timestamp_response.FavouriteTeamOdds
import com.calsarel.cricradio.domin.model.odds_timestamp_response.OddsData
import com.calsarel.cricradio.domin.model.odds_timestamp_response.OddsTimestampResponse
import com.calsarel.cricradio.domin.model.odds_timestamp_response.Rxb
import com.calsarel.cricradio.domin.model.odds_timestamp_response.SessionData
import com.calsarel.cricradio.domin.model.odds_timestamp_response.TeamA
import com.calsarel.cricradio.domin.model.odds_timestamp_response.TeamB

fun OddsTimestampDtoResponse.toOddsTimestampResponse(): OddsTimestampResponse? {
    // Both log lines use the "HISTORY_ODDS" tag and run before any mapping. A missing block prints
    // as "null" rather than being skipped.
    Log.d("HISTORY_ODDS", "OddsTimestampDtoResponse oddsData :: ${this.responseData?.result?.oddsData}")
    Log.d("HISTORY_ODDS", "OddsTimestampDtoResponse sessionData :: ${this.responseData?.result?.sessionData}")
    return try {
        // A missing oddsData block does not make oddsData null. FavouriteTeamOdds, TeamA and TeamB
        // are still built, each with all fields null. sessionData, however, stays null when the
        // list is absent. A null item in the list still yields a SessionData, and its Rxb holds
        // null b and r.
        OddsTimestampResponse(
            oddsData = OddsData(
                draw = Draw(),
                favouriteTeamOdds = FavouriteTeamOdds(
                    back = this.responseData?.result?.oddsData?.favouriteTeamOdds?.back,
                    lay = this.responseData?.result?.oddsData?.favouriteTeamOdds?.lay,
                    name = this.responseData?.result?.oddsData?.favouriteTeamOdds?.name,
                    shortName = this.responseData?.result?.oddsData?.favouriteTeamOdds?.shortName
                ),

                teamA = TeamA(
                    back = this.responseData?.result?.oddsData?.teamA?.back?.toString(),
                    lay = this.responseData?.result?.oddsData?.teamA?.lay?.toString(),
                    name = this.responseData?.result?.oddsData?.teamA?.name,
                    shortName = this.responseData?.result?.oddsData?.teamA?.shortName
                ),

                teamB = TeamB(
                    back = this.responseData?.result?.oddsData?.teamB?.back?.toString(),
                    lay = this.responseData?.result?.oddsData?.teamB?.lay?.toString(),
                    name = this.responseData?.result?.oddsData?.teamB?.name,
                    shortName = this.responseData?.result?.oddsData?.teamB?.shortName
                )

            ),
            sessionData = this.responseData?.result?.sessionData?.map { item ->
                SessionData(
                    back = item?.back,
                    high = item?.high,
                    lay = item?.lay,
                    low = item?.low,
                    marketName = item?.marketName,
                    over = item?.over,
                    rxb = Rxb(
                        b = item?.rxb?.b,
                        r = item?.rxb?.r
                    ),
                    start = item?.start
                )
            }
        )
    } catch (e: Exception) {
        // The stack trace is printed and null is returned, so callers get no partial response.
        e.printStackTrace()
        null
    }
}
