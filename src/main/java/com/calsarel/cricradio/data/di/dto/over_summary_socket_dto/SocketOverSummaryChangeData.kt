/*
 * Describes one over-summary change message as a kotlinx.serialization model, mapping short JSON
 * keys onto readable properties. Scores, the over and timestamps arrive as strings, so callers
 * must parse them before doing arithmetic.
 */
package com.calsarel.cricradio.data.di.dto.over_summary_socket_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is nullable and has a default, so an absent key decodes to an empty value while
 * an explicit JSON null stays null. The last two lists have no SerialName and use their property
 * names as keys.
 */
@Serializable
data class SocketOverSummaryChangeData(
    @SerialName("m")
    val match: Match? = Match(),
    @SerialName("oB")
    val outBatsman: List<String>? = listOf(),
    @SerialName("i2")
    val id: String? = "",
    @SerialName("bt")
    val batting_team: String? = "",
    @SerialName("i5")
    val innings: String? = "",
    @SerialName("k")
    val key: String? = "",
    @SerialName("o2")
    val over: String? = "",
    @SerialName("b7")
    val batsman: List<Batsman>? = listOf(),
    @SerialName("BFn")
    val batting_team_fullName: String? = "",
    @SerialName("BSn")
    val batting_team_shortName: String? = "",
    @SerialName("b5")
    val bowler: List<Bowler>? = listOf(),
    @SerialName("r")
    val runs: String? = "",
    @SerialName("w5")
    val wicket: String? = "",
    @SerialName("c7")
    val created: String? = "",
    @SerialName("u2")
    val updated: String? = "",
    val ballByBalls: List<BallByBall>? = listOf(),
    val ballByBallsOdds: List<BallByBallsOdd>? = listOf(),

    )
