/*
 * Models a venue's names and place details, decoded with kotlinx.serialization from JSON that uses
 * short keys.
 */
package com.calsarel.cricradio.data.di.dto.venue_info

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each field defaults to null, so a missing key still decodes.
 */
@Serializable
data class VenueInfo(
    @SerialName("n")
    val name: String? = null,
    @SerialName("sN1")
    val smallName: String? = null,
    @SerialName("lN")
    val longName: String? = null,
    @SerialName("l2")
    val location: String? = null,
    @SerialName("t10")
    val town: String? = null
)
