/*
 * Serializable venue summary with the same three nullable fields and keys as VenueInfo2.
 */
package com.calsarel.cricradio.data.di.dto.venue_info

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Its class serial name differs from VenueInfo2's, so polymorphic encoding can tell the two apart.
 */
@Serializable
@SerialName("com.calsarel.cricradio.data.di.dto.venue_info.B")
data class VenueSummary(
    @SerialName("n") val name: String? = null,
    @SerialName("sN") val shortName: String? = null,
    @SerialName("l1") val logo: String? = null
)
