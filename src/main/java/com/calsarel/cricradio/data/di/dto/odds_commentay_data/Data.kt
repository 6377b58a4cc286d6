/*
 * Holds one ball-by-ball odds and commentary record decoded with kotlinx.serialization, mapping
 * short JSON keys to readable property names. Every property is nullable and has a default, so a
 * missing key decodes to null or an empty list.
 */
package com.calsarel.cricradio.data.di.dto.odds_commentay_data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The generated serializer reads each property from its SerialName key, and matchId from its own
 * name. An explicit JSON null still decodes list fields to null, so callers must check for null as
 * well as for empty lists.
 */
@Serializable
data class Data(
    @SerialName("v1")
    val __v: String? = null,
    @SerialName("i2")
    val _id: String? = null,
    @SerialName("bB")
    val ballByballs: List<BallByball>? = emptyList(),
    @SerialName("bBO")
    val ballByballsOdds: List<BallByballsOdd>? = emptyList(),
    @SerialName("b7")
    val batsman: List<BatsmanXX>? = emptyList(),
    @SerialName("BFn")
    val batting_team_fullName: String? = null,
    @SerialName("BSn")
    val batting_team_shortName: String? = null,
    @SerialName("b5")
    val bowler: List<BowlerXX>? = emptyList(),
    @SerialName("i5")
    val innings: String? = null,
    @SerialName("bt")
    val batting_team: String? = null,
    @SerialName("k")
    val key: String? = null,
    @SerialName("m")
    val match: Match? = null,
    val matchId: String? = null,
    @SerialName("oB")
    val outBatsman: List<String>? = emptyList(),
    @SerialName("o2")
    val over: String? = null,
    @SerialName("r")
    val runs: String? = null,
    @SerialName("w5")
    val wicket: String? = null
)
