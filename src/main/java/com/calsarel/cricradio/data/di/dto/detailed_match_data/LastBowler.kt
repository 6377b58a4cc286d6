/*
 * Holds one bowler record decoded with kotlinx.serialization, mapping each short serialized key to
 * a readable nullable property.
 */
package com.calsarel.cricradio.data.di.dto.detailed_match_data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so a payload that lacks any key still decodes; bowling nests a
 * BowlingX object, and both style fields arrive as string lists.
 */
@Serializable
data class LastBowler(
    @SerialName("i2")
    val _id: String? = null,
    @SerialName("bs")
    val batting_style: List<String>? = null,
    @SerialName("b6")
    val bowling: BowlingX? = null,
    @SerialName("bs1")
    val bowling_style: List<String>? = null,
    @SerialName("f4")
    val fullname: String? = null,
    @SerialName("n")
    val name: String? = null,
    @SerialName("pI1")
    val playerId: String? = null,
    @SerialName("pI")
    val playerImage: String? = null,
    @SerialName("sr1")
    val seasonal_role: String? = null
)
