/*
 * Wraps a venue response decoded from JSON, holding a status code, a time string and a nested
 * response payload.
 */
package com.calsarel.cricradio.data.di.dto.venue_info

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing payload key decodes to a default ResponseData() rather than null.
 */
@Serializable
data class VenueInfoDto(
    @SerialName("rd")
    val responseData: ResponseData? = ResponseData(),
    @SerialName("scc")
    val statusCode: Int? = null,
    @SerialName("t12")
    val time: String? = null
)
