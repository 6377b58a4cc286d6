/*
 * Describes a player's bowling figures and profile (names, id, image, batting and bowling styles,
 * role) decoded with kotlinx.serialization, reusing the live-match Bowling type for the figures.
 */
package com.calsarel.cricradio.data.di.dto.detailed_match_data

import com.calsarel.cricradio.data.di.dto.detailed_live_match_data.Bowling

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so JSON missing any of these short keys still decodes; the
 * SerialName values fix the wire keys, so renaming a property leaves the format unchanged.
 */
@Serializable
data class PlayerBowlingOrder(
    @SerialName("b6") val bowling: Bowling? = null,
    @SerialName("i2") val _id: String? = null,
    @SerialName("bs") val batting_style: List<String>? = null,
    @SerialName("bs1") val bowling_style: List<String>? = null,
    @SerialName("f4") val fullname: String? = null,
    @SerialName("n") val name: String? = null,
    @SerialName("pI1") val playerId: String? = null,
    @SerialName("pI") val playerImage: String? = null,
    @SerialName("sr1") val seasonal_role: String? = null
)
