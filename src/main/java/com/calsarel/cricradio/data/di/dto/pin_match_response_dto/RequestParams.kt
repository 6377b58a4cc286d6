/*
 * Decodes the requestParams object of a pin-match response; a missing id becomes null.
 */
package com.calsarel.cricradio.data.di.dto.pin_match_response_dto

import kotlinx.serialization.Serializable

@Serializable
data class RequestParams (
    val id: String? = null
)
