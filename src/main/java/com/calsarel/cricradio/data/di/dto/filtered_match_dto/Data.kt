/*
 * Describes one match record decoded from JSON with kotlinx.serialization. It maps short wire keys
 * such as "i2" or "t2" onto readable property names. It nests objects for venue, market data,
 * messages, teams, toss and season, with Season reused from the all-series DTO package.
 */
package com.calsarel.cricradio.data.di.dto.filtered_match_dto


import com.calsarel.cricradio.data.di.dto.all_series_matches_dto.Season

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A key missing from the JSON takes the default shown, so most nested objects come back as empty
 * instances rather than null. Only venueDetails defaults to null. matchOvers, matchEntry and isApp
 * are strings defaulting to "0", so any numeric use needs parsing.
 */
@Serializable
data class Data(
    @SerialName("vD")
    val venueDetails: VenueDetails? = null,
    @SerialName("i2")
    val id: String? = "",
    @SerialName("d2")
    val description: String? = "",
    @SerialName("first_batting")
    val firstBatting: String? = "",
    @SerialName("f")
    val format: String? = "",
    @SerialName("iA")
    val isApp: String? = "0",
    @SerialName("k")
    val key: String? = "",
    @SerialName("mom")
    val manOfMatch: String? = "",
    @SerialName("mD1")
    val marketData: MarketData? = MarketData(),
    @SerialName("matchEntry")
    val matchEntry: String? = "0",
    @SerialName("match_overs")
    val matchOvers: String? = "0",
    @SerialName("m2")
    val msgs: Msgs? = Msgs(),
    @SerialName("n")
    val name: String? = "",
    @SerialName("n1")
    val now: Now? = Now(),
    @SerialName("rn")
    val relatedName: String? = "",
    @SerialName("s")
    val season: Season? = Season(),
    @SerialName("sO")
    val settingObj: SettingObj? = SettingObj(),
    @SerialName("sn")
    val shortName: String? = "",
    @SerialName("sd")
    val startDate: StartDate? = StartDate(),
    @SerialName("s2")
    val status: String? = "",
    @SerialName("t2")
    val teams: Teams? = Teams(),
    @SerialName("t3")
    val title: String? = "",
    @SerialName("toss")
    val toss: Toss? = Toss(),
    @SerialName("v")
    val venue: String? = "",
    @SerialName("winner_team")
    val winnerTeam: String? = "",
    @SerialName("scoreCard")
    val scoreCard:String?=""
)
