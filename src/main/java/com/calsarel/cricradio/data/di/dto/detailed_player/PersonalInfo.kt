/*
 * Holds a player's personal details decoded from JSON by kotlinx.serialization, with every field
 * an optional string.
 */
package com.calsarel.cricradio.data.di.dto.detailed_player

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PersonalInfo(
    val born: String? = null,
    val dateOfDeath: String? = null,
    @SerialName("birth_place") val birthPlace: String? = null,
    val height: String? = null,
    val role: String? = null,
    @SerialName("bs") val battingStyle: String? = null,
    @SerialName("batting_styles") val battingStyles: String? = null,
    @SerialName("bs1") val bowlingStyle: String? = null,
    @SerialName("bowling_styles") val bowlingStyles: String? = null,
    @SerialName("t2") val teams: String? = null
)
