/*
 * Decodes the serialized "r3" key into an optional result string.
 */
package com.calsarel.cricradio.data.di.dto.detailed_match_data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Msgs(
    @SerialName("r3") val result: String? = null
)
