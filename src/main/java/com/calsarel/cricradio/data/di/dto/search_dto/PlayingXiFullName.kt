/*
 * Models one JSON object decoded with kotlinx.serialization; every property is nullable and
 * defaults to null, so a missing key leaves it null.
 */
package com.calsarel.cricradio.data.di.dto.search_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName maps short JSON keys to these properties; properties without it use their own names
 * as keys, and catch needs backticks because it is a Kotlin keyword.
 */
@Serializable
data class PlayingXiFullName(
    @SerialName("bs") val battingStyle: List<String>? = null,
    @SerialName("bs1") val bowlingStyle: List<String>? = null,
    @SerialName("i2") val id: String? = null,
    @SerialName("n") val name: String? = null,
    @SerialName("sr1") val seasonalRole: String? = null,
    @SerialName("pI1") val playerId: String? = null,
    @SerialName("pI") val playerImage: String? = null,
    val `catch`: String? = null,
    val lbw: String? = null,
    val runOutDirect: String? = null,
    val runOutNotDirect: String? = null,
    @SerialName("cI1") val cricinfoId: String? = null
)
