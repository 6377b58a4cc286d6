/*
 * Holds the request parameters nested in the response; a missing id key decodes as null.
 */
package com.calsarel.cricradio.data.di.dto.fall_of_wickets_response_dto

import kotlinx.serialization.Serializable

@Serializable
data class RequestParams(
    val id: String? = null
)
