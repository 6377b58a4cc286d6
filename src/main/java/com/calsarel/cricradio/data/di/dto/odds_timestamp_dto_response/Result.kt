/*
 * Holds the result payload, with "odds_data" mapped to OddsData and "session_data" to a list of
 * nullable entries, each defaulting to empty when its key is absent.
 */
package com.calsarel.cricradio.data.di.dto.odds_timestamp_dto_response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Result(
    @SerialName("odds_data")
    val oddsData: OddsData? = OddsData(),
    @SerialName("session_data")
    val sessionData: List<SessionData?>? = emptyList()
)
