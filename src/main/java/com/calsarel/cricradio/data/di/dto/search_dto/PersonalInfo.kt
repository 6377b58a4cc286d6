/*
 * Holds a person's personal details decoded from search JSON, each kept as raw text.
 */
package com.calsarel.cricradio.data.di.dto.search_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PersonalInfo(
    val born: String? = null, // birth date
    @SerialName("birth_place")
    val birthPlace: String? = null,
    val height: String? = null,
    val role: String? = null,
    @SerialName("bs")
    val battingStyle: String? = null,
    @SerialName("bs1")
    val bowlingStyle: String? = null,
    @SerialName("t2")
    val teams: String? = null,
    val dateOfDeath: String? = null,
    @SerialName("batting_styles")
    val battingStyles: String? = null,
    @SerialName("bowling_styles")
    val bowlingStyles: String? = null
)
