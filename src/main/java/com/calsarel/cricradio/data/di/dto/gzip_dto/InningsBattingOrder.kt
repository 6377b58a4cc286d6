/*
 * Holds one innings' batting and bowling orders, partnerships, wickets and run totals, decoded by
 * kotlinx.serialization from snake_case JSON keys.
 */
package com.calsarel.cricradio.data.di.dto.gzip_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is nullable and defaults to null, so an absent key decodes to null. List elements
 * are nullable too, keeping JSON null entries. Properties without SerialName, such as teamName,
 * match their own Kotlin name.
 */
@Serializable
data class InningsBattingOrder(
    val key: String? = null,
    @SerialName("player_batting_order")
    val playerBattingOrder: List<PlayerBattingOrder?>? = null,
    @SerialName("player_bowling_order")
    val playerBowlingOrder: List<PlayerBowlingOrder?>? = null,
    @SerialName("bowling_order")
    val bowlingOrder: List<String?>? = null,
    @SerialName("yet_to_bat")
    val yetToBat: List<String?>? = null,
    val partnerships: List<Partnership?>? = null,
    @SerialName("fall_of_wickets")
    val fallOfWickets: List<String?>? = null,
    @SerialName("wicket_order")
    val wicketOrder: List<String?>? = null,
    val runs: Int? = null,
    val overs: String? = null,
    @SerialName("run_str")
    val runStr: String? = null,
    val wickets: Int? = null,
    val bye: Int? = null,
    val legbye: Int? = null,
    val noball: Int? = null,
    val wide: Int? = null,
    val extras: Int? = null,
    val balls: Int? = null,
    val teamName: String? = null
)
