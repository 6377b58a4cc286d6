/*
 * Serializable pair of nullable strings read from the JSON keys "b1" and "r2", left null when a
 * key is absent.
 */
package com.calsarel.cricradio.data.di.dto.detailed_match_data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Rxb(
    @SerialName("b1") val b: String? = null,
    @SerialName("r2") val r: String? = null,
)
