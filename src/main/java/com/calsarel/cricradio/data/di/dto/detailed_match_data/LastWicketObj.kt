/*
 * Decodes a player's name, id, runs and balls from short JSON keys; each field is a nullable
 * string and is null when its key is absent.
 */
package com.calsarel.cricradio.data.di.dto.detailed_match_data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LastWicketObj(
    @SerialName("b3")
    val balls: String? = null,
    @SerialName("f4")
    val fullname: String? = null,
    @SerialName("pI1")
    val playerId: String? = null,
    @SerialName("r")
    val runs: String? = null
)
