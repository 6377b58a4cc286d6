/*
 * Holds one innings of a detailed scorecard, decoded by kotlinx.serialization from JSON that uses
 * short keys. Team totals, extras, boundaries and run rate sit beside nested lists of
 * partnerships, per-player batting and bowling rows, and players yet to bat, so a whole innings
 * decodes in one pass.
 */
package com.calsarel.cricradio.data.di.dto.detailed_score_card

import com.calsarel.cricradio.data.di.dto.gzip_dto.Partnership

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so a payload missing any key still decodes and that field reads
 * as null. Each SerialName string is the JSON key actually read, so renaming a property leaves
 * decoding unchanged, while editing a SerialName changes the key. Counts such as runs, overs and
 * runRate stay strings, and callers must parse them.
 */
@Serializable
data class   InningsBattingOrder(

    @SerialName("b3")
    val balls: String? = null,

    @SerialName("bbc")
    val ballsBallByBallComm: String? = null,

    @SerialName("bo")
    val battingOrder: List<String>? = null,

    @SerialName("bo1")
    val bowlingOrder: List<String>? = null,

    @SerialName("b4")
    val bye: String? = null,

    @SerialName("d1")
    val declare: Boolean? = null,

    @SerialName("d8")
    val dotBalls: String? = null,

    @SerialName("e1")
    val extras: String? = null,

    @SerialName("fow")
    val fallOfWickets: List<String>? = null,

    @SerialName("f1")
    val follon: Boolean? = null,

    @SerialName("f3")
    val fours: String? = null,

    @SerialName("k")
    val key: String? = null,

    @SerialName("lb")
    val lastBall: String? = null,

    @SerialName("l5")
    val legbye: String? = null,

    @SerialName("n3")
    val noball: String? = null,

    @SerialName("o1")
    val overs: String? = null,

    @SerialName("p3")
    val partnerships: List<Partnership>? = null,

    @SerialName("p4")
    val penalty: String? = null,

    @SerialName("pbo")
    val playerBattingOrder: List<PlayerBattingOrder>? = null,

    @SerialName("b01")
    val playerBowlingOrder: List<PlayerBowlingOrder>? = null,

    @SerialName("rr")
    val runRate: String? = null,

    @SerialName("rs")
    val runStr: String? = null,

    @SerialName("r")
    val runs: String? = null,

    @SerialName("s8")
    val sixes: String? = null,

    @SerialName("tN")
    val teamName: String? = null,

    @SerialName("n")
    val name: String? = null,

    @SerialName("f4")
    val fullName: String? = null,

    @SerialName("pI1")
    val playerId: String? = null,

    @SerialName("sr1")
    val seasonalRole: List<String>? = null,

    @SerialName("wo")
    val wicketOrder: List<String>? = null,

    @SerialName("w1")
    val wickets: String? = null,

    @SerialName("w3")
    val wide: String? = null,

    @SerialName("ytb")
    val yetToBat: List<YetToBat>? = null

)
