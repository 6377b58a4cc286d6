/*
 * Holds one team's score and identity decoded from short JSON keys; each field is a nullable
 * String defaulting to null, so absent keys still decode.
 */
package com.calsarel.cricradio.data.di.dto.match_info

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TeamScore2(
    @SerialName("r") val runs: String? = null,
    @SerialName("w1") val wickets: String? = null,
    @SerialName("n") val name: String? = null,
    @SerialName("o1") val overs: String? = null,
    @SerialName("sN") val shortName: String? = null,
    @SerialName("l1") val logo: String? = null
)
