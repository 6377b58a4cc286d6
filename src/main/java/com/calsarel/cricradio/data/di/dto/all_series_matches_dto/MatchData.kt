/*
 * Holds one match record decoded with kotlinx.serialization, mapping short JSON keys to readable
 * Kotlin property names through @SerialName. Every property is nullable and has a default, so a
 * match whose JSON lacks some keys still decodes. Nested values such as teams, toss and dates
 * decode into their own serializable types.
 */
package com.calsarel.cricradio.data.di.dto.all_series_matches_dto


import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A default applies only when the key is absent, while an explicit JSON null yields null.
 * Count-like fields such as isApp, matchEntry and matchOvers are strings defaulting to "0", so
 * callers must parse them.
 */
@Serializable
data class MatchData(
    @SerialName("i2") val id: String? = "",
    @SerialName("d2") val description: String? = "",
    @SerialName("first_batting") val firstBatting: String? = "",
    @SerialName("f") val format: String? = "",
    @SerialName("iA") val isApp: String? = "0",
    @SerialName("k") val key: String? = "",
    @SerialName("mom") val manOfMatch: String? = "",
    @SerialName("mD1") val marketData: MarketData? = MarketData(),
    @SerialName("matchEntry") val matchEntry: String? = "0",
    @SerialName("match_overs") val matchOvers: String? = "0",
    @SerialName("m2") val msgs: Msgs? = Msgs(),
    @SerialName("n") val name: String? = "",
    @SerialName("n1") val now: Now? = Now(),
    @SerialName("rn") val relatedName: String? = "",
    @SerialName("s") val season: Season? = Season(),
    @SerialName("sO") val settingObj: SettingObj? = SettingObj(),
    @SerialName("sn") val shortName: String? = "",
    @SerialName("sd") val startDate: StartDate? = StartDate(),
    @SerialName("s2") val status: String? = "",
    @SerialName("t2") val teams: Teams? = Teams(),
    @SerialName("t3") val title: String? = "",
    @SerialName("toss") val toss: Toss? = Toss(),
    @SerialName("v") val venue: String? = "",
    @SerialName("winner_team") val winnerTeam: String? = "",
    @SerialName("scoreCard") val scoreCard: String? = "",
    @SerialName("cD") val completeDate: CompleteDate? = CompleteDate()
)
