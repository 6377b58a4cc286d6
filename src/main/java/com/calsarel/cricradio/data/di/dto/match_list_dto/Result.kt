/*
 * Holds one match entry decoded from a JSON match list with kotlinx.serialization, mapping short
 * JSON keys such as "bo", "cD" and "t2" to readable property names. Every property is nullable
 * with a default, so a key missing from the payload decodes to null, or to an empty list for the
 * batting order, instead of failing. Nested objects such as teams, toss and market data decode
 * into their own types.
 */
package com.calsarel.cricradio.data.di.dto.match_list_dto


import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each SerialName string fixes the JSON key, so a Kotlin property can be renamed freely, but
 * editing a SerialName string breaks decoding of that field. An explicit JSON null for "bo" still
 * gives null, not the empty-list default.
 */
@Serializable
data class Result(
    @SerialName("bo")
    val battingOrder: List<List<String>>? = listOf(),
    @SerialName("cD")
    val completeDate: CompleteDate? = null,
    @SerialName("days")
    val days: Days? = null,
    @SerialName("fTO")
    val favouriteTeamOdds: FavouriteTeamOdds? = null,
    @SerialName("f")
    val format: String? = null,
    @SerialName("i2")
    val id: String? = null,
    @SerialName("k")
    val key: String? = null,
    @SerialName("mom")
    val manOfMatch: String? = null,
    @SerialName("man_of_match_object")
    val manOfMatchObject: ManOfMatchObject? = null,
    @SerialName("marketData")
    val marketData: MarketData? = null,
    @SerialName("matchEffected")
    val matchEffected: Boolean? = null,
    @SerialName("m2")
    val msgs: Msgs? = null,
    @SerialName("n")
    val name: String? = null,
    @SerialName("n1")
    val now: Now? = null,
    @SerialName("rn")
    val relatedName: String? = null,
    @SerialName("s")
    val season: Season? = null,
    @SerialName("sn")
    val shortName: String? = null,
    @SerialName("sd")
    val startDate: StartDate? = null,
    @SerialName("s2")
    val status: String? = null,
    @SerialName("t2")
    val teams: Teams? = null,
    @SerialName("t3")
    val title: String? = null,
    @SerialName("toss")
    val toss: Toss? = null,
    @SerialName("v")
    val venue: String? = null,
    @SerialName("winner_team")
    val winnerTeam: String? = null
)
