/*
 * One recent-form entry for a player, decoded from short JSON keys such as "b3" and "r"; every
 * field is a nullable String defaulting to null, so any missing key decodes without error.
 */
package com.calsarel.cricradio.data.di.dto.detailed_player

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Form(
    @SerialName("b3")
    val balls: String? = null,
    @SerialName("f")
    val format: String? = null,
    @SerialName("r")
    val runs: String? = null,
    @SerialName("series")
    val series: String? = null,
    @SerialName("t1")
    val timestamp: String? = null,
    @SerialName("oppositeTeamShortName")
    val oppositeTeamShortName: String? = null
)
