/*
 * Pairs the odds data with the session rows; the defaults are an all-null OddsData and an empty
 * list.
 */
package com.calsarel.cricradio.domin.model.odds_timestamp_response

data class OddsTimestampResponse(
    val oddsData: OddsData? = OddsData(),
    val sessionData: List<SessionData>? = listOf()
)
