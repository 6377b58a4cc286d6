/*
 * Decodes one batsman's batting record from JSON with kotlinx.serialization, mapping terse keys
 * onto readable property names. Every property has a default, so a missing key never fails
 * decoding, and the counts and rates arrive as strings that callers must parse themselves.
 */
package com.calsarel.cricradio.data.di.dto.player_stats_response_dto.batsman_response_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only dismissal defaults to a non-null Dismissal(), so an absent "d5" key still yields an object,
 * while an explicit JSON null stays null.
 */
@Serializable
data class Batting(
    @SerialName("b3")
    val balls: String? = null,
    @SerialName("b4")
    val bye: String? = null,
    @SerialName("d5")
    val dismissal: Dismissal? = Dismissal(),
    @SerialName("d6")
    val dismissed: Boolean? = null,
    @SerialName("d7")
    val dots: String? = null,
    @SerialName("f3")
    val fours: String? = null,
    @SerialName("l5")
    val legbye: String? = null,
    @SerialName("o3")
    val ones: String? = null,
    @SerialName("os")
    val outStr: String? = null,
    @SerialName("rh")
    val retiredHurt: Boolean? = null,
    @SerialName("r")
    val runs: String? = null,
    @SerialName("s8")
    val sixes: String? = null,
    @SerialName("s6")
    val start: String? = null,
    @SerialName("sr")
    val strikeRate: String? = null,
    @SerialName("tFB")
    val tillFirstBreak: String? = null,
    @SerialName("tN1")
    val tillNow: String? = null,
    @SerialName("t6")
    val twos: String? = null
)
