/*
 * Holds a venue id decoded with kotlinx.serialization; the id stays null when the key is absent.
 */
package com.calsarel.cricradio.data.di.dto.filtered_match_dto

import kotlinx.serialization.Serializable

@Serializable
data class VenueDetails(
    val id: String? = null
)
