/*
 * Holds one player entry decoded from search JSON with kotlinx.serialization, mapping short keys
 * onto readable properties; every property is nullable with a default, so absent keys yield null
 * or empty lists.
 */
package com.calsarel.cricradio.data.di.dto.search_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Properties without SerialName, such as catch and lbw, match JSON keys spelled exactly like the
 * property names.
 */
@Serializable
data class PlayingXiFullNameX(
    @SerialName("bs")
    val battingStyle: List<String?>? = emptyList(),
    @SerialName("bs1")
    val bowlingStyle: List<String?>? = emptyList(),
    @SerialName("i2")
    val id: String? = null,
    @SerialName("n")
    val name: String? = null,
    @SerialName("sr1")
    val seasonalRole: String? = null,
    @SerialName("pI1")
    val playerId: String? = null,
    @SerialName("pI")
    val playerImage: String? = null,
    val catch: Int? = null,
    val lbw: Int? = null,
    val runOutDirect: Int? = null,
    val bowled: Int? = null,
    @SerialName("cI1")
    val cricinfoId: Int? = null,
    val runOutNotDirect: Int? = null
)
