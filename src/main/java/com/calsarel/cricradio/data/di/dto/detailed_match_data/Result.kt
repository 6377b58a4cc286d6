/*
 * Holds one match's detailed record as decoded from JSON with kotlinx.serialization, pairing plain
 * values such as status, format and venue with nested objects for innings, teams, market data,
 * commentary, toss and weather. Each nested object is decoded by its own serializer, so this class
 * only names the keys and their types. Every property is nullable and defaults to null, so a
 * payload that leaves out any key still decodes, and code that reads a field must check it for
 * null.
 */
package com.calsarel.cricradio.data.di.dto.detailed_match_data

import com.calsarel.cricradio.domin.model.socketio.socket_scorecard_data.Innings

import com.calsarel.cricradio.data.di.dto.home_score_card.Toss
import com.calsarel.cricradio.data.di.dto.home_score_card.Weather
import com.calsarel.cricradio.data.di.dto.match_list_dto.ManOfMatchObject
import com.calsarel.cricradio.data.di.dto.result_data_dto.SettingObj
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Result(

    @SerialName("i2")
    val _id: String? = null,
    val isSuperOver: String? = null,
    @SerialName("bo")
    val battingOrder: List<List<String>>? = null,
    @SerialName("b8")
    val `break`: String? = null,
    @SerialName("man_of_match_object")
    val man_of_match: ManOfMatchObject? = null,
    @SerialName("c2")
    val category: String? = null,
    @SerialName("dMR")
    val detailMarketRate: DetailMarketRate? = null,
    @SerialName("first_batting")
    val firstBatting: String? = null,
    @SerialName("f")
    val format: String? = null,
    @SerialName("i5")
    val innings: Innings? = null,
    @SerialName("iA")
    val isApp: String? = null,
    @SerialName("k")
    val key: String? = null,
    val last24Balls: Map<String,String>? = null,
    @SerialName("lC")
    val lastCommentary: LastCommentary? = null,
    @SerialName("mD1")
    val marketData: MarketData? = null,
    val matchEntry: String? = null,
    @SerialName("match_overs")
    val matchOvers: String? = null,
    val max_a_1_player_a: String? = null,
    val max_a_1_player_b: String? = null,
    val max_a_2_player_a: String? = null,
    val max_a_2_player_b: String? = null,
    val max_a_superover_player_a: String? = null,
    val max_a_superover_player_b: String? = null,
    val max_b_1_player_a: String? = null,
    val max_b_1_player_b: String? = null,
    val max_b_2_player_a: String? = null,
    val max_b_2_player_b: String? = null,
    val max_b_superover_player_a: String? = null,
    val max_b_superover_player_b: String? = null,
    @SerialName("m2")
    val messages: Msgs? = null,
    @SerialName("n")
    val name: String? = null,
    @SerialName("n1")
    val now: Now? = null,
    val ref: String? = null,
    @SerialName("rn")
    val relatedName: String? = null,
    @SerialName("s")
    val season: Season? = null,
    @SerialName("session_highlight")
    val sessionHighlight: List<String>? = null,
    @SerialName("sn")
    val shortName: String? = null,
    @SerialName("sd")
    val startDate: StartDate? = null,
    @SerialName("sO")
    val settingObj: SettingObj? = null,

    @SerialName("cD")
    val completeDate: StartDate? = null,


    @SerialName("s2")
    val status: String? = null,
    @SerialName("t2")
    val teams: Teams? = null,
    @SerialName("t3")
    val title: String? = null,
    val toss: Toss? = null,
    @SerialName("v")
    val venue: String? = null,
    @SerialName("w2")
    val weather: Weather? = null,
    @SerialName("winner_team")
    val winnerTeam: String? = null
)
