/*
 * Holds a scorecard payload decoded with kotlinx.serialization, mapping short JSON keys onto
 * readable property names.
 */
package com.calsarel.cricradio.data.di.dto.player_scorecard_socket_dto

import com.calsarel.cricradio.data.di.dto.detailed_score_card.YetToBat
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so missing keys still decode; inningsKey is read under its own name,
 * and the lists are null only when the JSON sends null.
 */
@Serializable
data class Data(
    @SerialName("k")
    val key: String = "",
    val inningsKey: String = "",
    @SerialName("i5")
    val innings: String = "",
    @SerialName("pbo")
    val player_batting_order: List<PlayerBattingOrder>? = listOf(),
    @SerialName("b01")
    val player_bowling_order: List<PlayerBowlingOrder>? = listOf(),
    @SerialName("fow")
    val fall_of_wickets: List<String>? = listOf(),
    @SerialName("ytb")
    val yet_to_bat : List<YetToBat>? = listOf()
)
