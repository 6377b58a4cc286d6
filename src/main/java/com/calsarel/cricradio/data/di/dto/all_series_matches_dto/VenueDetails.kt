/*
 * Serializable venue reference holding only an id, null when absent.
 */
package com.calsarel.cricradio.data.di.dto.all_series_matches_dto

import kotlinx.serialization.Serializable

@Serializable
data class VenueDetails(
    val id : String? = null
)
