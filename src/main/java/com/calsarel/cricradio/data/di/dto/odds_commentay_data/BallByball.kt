/*
 * Holds one ball-by-ball commentary record, decoded by kotlinx.serialization from a payload that
 * uses short keys and mapped onto descriptive property names. Nested objects reuse the Batsman
 * type from the run_chart package and Metadata from the over-summary socket package, while Bowler,
 * Team and WagonWheel are referenced without imports and so resolve from this same package. The
 * class only carries data and has no behaviour of its own.
 */
package com.calsarel.cricradio.data.di.dto.odds_commentay_data

import com.calsarel.cricradio.data.di.dto.run_chart.Batsman

import com.calsarel.cricradio.data.di.dto.over_summary_socket_dto.Metadata
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so a payload that leaves out any key still decodes, and the
 * missing fields read as null. Counts, rates and overs are kept as raw strings, so callers must
 * parse them themselves. The direction_update, fielder, team, wagonWheel and wagon_position
 * properties have no SerialName, so their wire keys are the property names exactly as written.
 */
@Serializable
data class BallByball(
    @SerialName("v1")
    val __v:String?=null,
    @SerialName("i2")
    val _id:String?=null,
    @SerialName("r2") val ball:String?=null,
    @SerialName("bc") val ball_count:String?=null,
    @SerialName("bi")
    val ball_id:String?=null,
    @SerialName("b24")
    val ball_over_str_for_24_ball:String?=null,
    @SerialName("bt1")
    val ball_type :String?=null,
    @SerialName("b7")
    val batsman: Batsman?=null,
    @SerialName("bs")
    val batting_style: List<String>?=null,
    @SerialName("bt")
    val batting_team: String?=null,
    @SerialName("Bfn")
    val batting_team_full_name: String?=null,
    @SerialName("b5") val bowler: Bowler?=null,
    @SerialName("bs1")
    val bowling_style: List<String>?=null,
    @SerialName("bfn")
    val bowling_team_full_name:String?=null,
    @SerialName("b4") val bye: String?=null,
    @SerialName("c8") val comment:String?=null,
    @SerialName("cSA") val commentryStringArray: List<String>?=null,
    @SerialName("cA") val createdAt:String?=null,
    @SerialName("c9")
    val crr:String?=null,
    val direction_update:Boolean?=null,
    @SerialName("e1") val extras:String?=null,
    val fielder: List<String>?=null,
    @SerialName("i5")
    val innings:String?=null,
    @SerialName("l5") val legbye: String?=null,
    @SerialName("m")
    val match:String?=null,
    @SerialName("n3") val noball: String?=null,
    @SerialName("n2")
    val nonstriker:String?=null,
    @SerialName("oT") val outType: String?=null,
    @SerialName("o2")
    val over:String?=null,
    @SerialName("os1") val over_str:String?=null,
    @SerialName("pBC")
    val previous_balls_ball_by_ball_comm:String?=null,
    @SerialName("plb")
    val previous_last_ball:String?=null,
    @SerialName("r4")
    val rrr:String?=null,
    @SerialName("rs1") val rrr_string:String?=null,
    @SerialName("r") val runs: String?=null,
    @SerialName("s2")
    val status :String?=null,
    @SerialName("s7")
    val striker:String?=null,
    val team: Team?=null,
    @SerialName("u2")
    val updated:String?=null,
    @SerialName("uA")
    val updatedAt:String?=null,
    val wagonWheel: WagonWheel?=null,
    @SerialName("m3")
    val metadata: Metadata?=null,
    val wagon_position: String?=null,
    @SerialName("w5") val wicket:String?=null,
    @SerialName("wN") val wicketName:String?=null,
    @SerialName("wt")
    val wicket_type:String?=null,
    @SerialName("w3") val wide:String?=null,
)
