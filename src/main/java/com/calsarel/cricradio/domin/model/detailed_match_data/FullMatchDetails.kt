/*
 * Holds one cricket match's details as a single immutable value: team names and flags, dates,
 * venue and result, live state such as a Now value, the last 24 balls, fall of wickets and the
 * current partnership, market rates, the innings with striker, non-striker and both bowlers,
 * weather, format and three display text lines. Nearly every field defaults to an empty string,
 * null or false, so a caller can build a partial instance and set only what its source supplies.
 */
package com.calsarel.cricradio.domin.model.detailed_match_data

import com.calsarel.cricradio.data.di.dto.detailed_match_data.DetailMarketRate
import com.calsarel.cricradio.domin.model.socketio.socket_scorecard_data.Innings
import com.calsarel.cricradio.data.di.dto.detailed_match_data.LastWicketObj
import com.calsarel.cricradio.data.di.dto.detailed_match_data.MarketData
import com.calsarel.cricradio.data.di.dto.detailed_match_data.Now
import com.calsarel.cricradio.data.di.dto.home_score_card.Weather
import com.calsarel.cricradio.domin.model.socketio.socket_scorecard_data.PlayerBattingOrder
import com.calsarel.cricradio.domin.model.socketio.socket_scorecard_data.PlayerBowlingOrder
import kotlinx.serialization.Serializable

/**
 * Only currentBattingTeamSymbol and currentTeamInning have no defaults, so every constructor call
 * must pass both. Under the default Json configuration, decoding input that omits either key fails
 * even though both are nullable.
 */
@Serializable
data class FullMatchDetails(
    val key: String = "",
    val matchStatus: String? = null,

    val teamA: String = "",
    val flagA: String? = null,

    val teamB: String = "",
    val flagB: String? = null,

    val startDate: String? = null,
    val completeDate: String? = null,

    val shortMatchName: String = "",
    val venue: String? = null,
    val result: String? = null,
    val manOfMatch: String? = null,

    val currentBattingTeamSymbol: String? ,
    val currentBattingTeamFullName: String? = null,

    val teamsPair: String = "",

    val now: Now? = null,
    val last24Balls: Map<String, String>? = null,
    val fallOfWickets: List<String>? = null,
    val lastWicketObj: LastWicketObj? = null,
    val currentPartnership: String? = null,

    val marketData: MarketData? = null,
    val detailMarketRate: DetailMarketRate? = null,

    val innings: Innings? = null,

    val currentTeamInning :String? ,
    val striker: PlayerBattingOrder? = null,
    val nonStriker: PlayerBattingOrder? = null,
    val bowler: PlayerBowlingOrder? = null,
    val lastBowler: PlayerBowlingOrder? = null,

    val weather : Weather? =null,

    val format: String? = null,

    val primaryText : String? = null,
    val secondaryText : String? = null,
    val tertiaryText :String? = null,
    val isSuperOver : Boolean = false
)
