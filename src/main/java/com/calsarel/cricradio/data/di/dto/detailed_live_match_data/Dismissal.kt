/*
 * Decodes a dismissal's fielders; a missing key gives an empty list, and entries may be null.
 */
package com.calsarel.cricradio.data.di.dto.detailed_live_match_data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Dismissal(
    @SerialName("f2") val fielders: List<String?>? = emptyList()
)
