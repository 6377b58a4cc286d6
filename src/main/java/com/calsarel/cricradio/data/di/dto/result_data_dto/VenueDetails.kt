/*
 * Decodes a venue reference whose only field, id, stays null when the JSON omits it.
 */
package com.calsarel.cricradio.data.di.dto.result_data_dto

import kotlinx.serialization.Serializable

@Serializable
data class VenueDetails(
    val id: String? = null,
)
