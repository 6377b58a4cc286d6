/*
 * Holds one team's row of a series points table, decoded with kotlinx.serialization; every field
 * is a nullable String defaulting to null, so keys missing from the JSON leave that field null.
 */
package com.calsarel.cricradio.data.di.dto.series_info_data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PointTable(
    @SerialName("n")
    val name: String ?= null,
    @SerialName("l6")
    val lost: String ?= null,
    @SerialName("p1")
    val played: String ?= null,
    @SerialName("net_run_rate")
    val netRunRate: String ?= null,
    @SerialName("no_result")
    val noResult: String ?= null,
    @SerialName("sn")
    val shortName: String ?= null,
    val tied: String ?= null,
    @SerialName("w4")
    val won: String ?= null,
    @SerialName("stk")
    val seasonTeamKey: String ?= null,
    @SerialName("team_key")
    val teamKey: String ?= null,
    val poStrings: String ?= null,
    val points: String ?= null
)
