/*
 * Wraps a series-matches response holding a status code, a time string and the response data.
 */
package com.calsarel.cricradio.data.di.dto.all_series_matches_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing rd key yields a default ResponseData rather than null.
 */
@Serializable
data class AllSeriesMatchesDto(
    @SerialName("rd") val responseData: ResponseData? = ResponseData(),
    @SerialName("scc") val statusCode: Int? = null,
    @SerialName("t12") val time: String? = null
)
