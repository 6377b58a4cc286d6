/*
 * Holds one ball-by-ball record in the fours-and-sixes feed as a kotlinx.serialization model,
 * which maps the feed's short JSON keys onto readable property names through @SerialName. It
 * reuses Batsman from the run-chart models and Bowler from the commentary models, and nests this
 * package's Metadata and Team. Every property is nullable and has a default, so a payload that
 * leaves out any key still decodes. Scores, overs and counts stay as strings, and only isFour and
 * isSix are decoded as booleans.
 */
package com.calsarel.cricradio.data.di.dto.players4or6s

import com.calsarel.cricradio.data.di.dto.odds_commentay_data.Bowler

import com.calsarel.cricradio.data.di.dto.run_chart.Batsman

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Data(
    val ball: String? = null,
    @SerialName("bc") val ballCount: String? = null,
    @SerialName("bi") val ballId: String? = null,
    @SerialName("bL") val ballLeft: String? = null,
    @SerialName("b24") val ballOverStrFor24Ball: String? = null,
    @SerialName("bt1") val ballType: String? = null,
    @SerialName("b7") val batsman: Batsman? = null,
    @SerialName("bs") val battingStyle: List<String?>? = null,
    @SerialName("bt") val battingTeam: String? = null,
    @SerialName("Bfn") val battingTeamFullName: String? = null,
    @SerialName("b5") val bowler: Bowler? = Bowler(),
    @SerialName("bs1") val bowlingStyle: List<String?>? = emptyList(),
    @SerialName("bfn") val bowlingTeamFullName: String? = null,
    @SerialName("b4") val bye: String? = null,
    @SerialName("c8") val comment: String? = null,
    @SerialName("cSA") val commentryStringArray: List<String?>? = emptyList(),
    @SerialName("cA") val createdAt: String? = null,
    @SerialName("c9") val crr: String? = null,
    val dismissalType: String? = null,
    @SerialName("e1") val extras: String? = null,
    val fielder: List<String>? = null,
    @SerialName("i2") val id: String? = null,
    @SerialName("i5") val innings: String? = null,
    @SerialName("iF") val isFour: Boolean? = null,
    @SerialName("iS") val isSix: Boolean? = null,
    @SerialName("l5") val legbye: String? = null,
    @SerialName("m") val match: String? = null,
    @SerialName("mR1") val matchRuns: String? = null,
    @SerialName("mS") val matchScore: String? = null,
    @SerialName("mW") val matchWicket: String? = null,
    @SerialName("m3") val metadata: Metadata? = Metadata(),
    @SerialName("n3") val noball: String? = null,
    @SerialName("n2") val nonstriker: String? = null,
    @SerialName("oT") val outType: String? = null,
    @SerialName("o2") val over: String? = null,
    @SerialName("os1") val overStr: String? = null,
    @SerialName("pBC") val previousBallsBallByBallComm: String? = null,
    @SerialName("plb") val previousLastBall: String? = null,
    @SerialName("r4") val rrr: String? = null,
    @SerialName("rs1") val rrrString: String? = null,
    @SerialName("r") val runs: String? = null,
    @SerialName("rL") val runsLeft: String? = null,
    @SerialName("s2") val status: String? = null,
    @SerialName("s7") val striker: String? = null,
    @SerialName("t11") val team: Team? = Team(),
    @SerialName("u2") val updated: String? = null,
    @SerialName("uA") val updatedAt: String? = null,
    @SerialName("v1") val v: String? = null,
    @SerialName("wagon_position") val wagonPosition: String? = null,
    @SerialName("w5") val wicket: String? = null,
    @SerialName("wN") val wicketName: String? = null,
    @SerialName("wt") val wicketType: String? = null,
    @SerialName("w3") val wide: String? = null
)
