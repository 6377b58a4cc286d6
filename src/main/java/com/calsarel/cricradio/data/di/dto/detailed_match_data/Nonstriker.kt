/*
 * Holds one player's record from detailed match data, read by kotlinx.serialization from JSON
 * whose short key codes are mapped by SerialName to the readable property names.
 */
package com.calsarel.cricradio.data.di.dto.detailed_match_data

/**
 * Every property is nullable and defaults to null, so a key absent from the JSON leaves that field
 * null instead of failing decoding; batting nests a BattingXX object.
 */
@kotlinx.serialization.Serializable
data class Nonstriker(
    @kotlinx.serialization.SerialName("i2")
    val _id: String? = null,
    @kotlinx.serialization.SerialName("b2")
    val batting: BattingXX? = null,
    @kotlinx.serialization.SerialName("bs")
    val batting_style: List<String>? = null,
    @kotlinx.serialization.SerialName("bs1")
    val bowling_style: List<String>? = null,
    @kotlinx.serialization.SerialName("f4")
    val fullname: String? = null,
    @kotlinx.serialization.SerialName("n")
    val name: String? = null,
    @kotlinx.serialization.SerialName("pI1")
    val playerId: String? = null,
    @kotlinx.serialization.SerialName("pI")
    val playerImage: String? = null,
    @kotlinx.serialization.SerialName("sr1")
    val seasonal_role: String? = null
)
