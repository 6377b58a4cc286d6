/*
 * Holds one decoded lean match-details response, mapping the payload's short JSON keys onto
 * descriptive Kotlin properties through kotlinx.serialization.
 */
package com.calsarel.cricradio.data.di.dto.match_details_lean_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so absent keys decode to null, except "t2", which falls back to a
 * freshly constructed Teams.
 */
@Serializable
data class ResponseData(
    @SerialName("cI") val currentInning: String? = null,
    @SerialName("cT") val currentTeam: String? = null,
    @SerialName("cTF") val currentTeamFullName: String? = null,
    @SerialName("cSN") val currentTeamShortName: String? = null,
    @SerialName("f") val format: String? = null,
    @SerialName("k") val key: String? = null,
    @SerialName("ms") val message: String? = null,
    @SerialName("s2") val status: String? = null,
    @SerialName("t2") val teams: Teams? = Teams()
)
