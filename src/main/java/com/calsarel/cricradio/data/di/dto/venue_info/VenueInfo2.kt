/*
 * Serializable venue record mapping the compact JSON keys n, sN and l1 to name, short name and
 * logo.
 */
package com.calsarel.cricradio.data.di.dto.venue_info

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so input with any key missing still decodes.
 */
@Serializable
@SerialName("com.calsarel.cricradio.data.di.dto.venue_info.A")
data class VenueInfo2(
    @SerialName("n") val name: String? = null,
    @SerialName("sN") val shortName: String? = null,
    @SerialName("l1") val logo: String? = null
)
