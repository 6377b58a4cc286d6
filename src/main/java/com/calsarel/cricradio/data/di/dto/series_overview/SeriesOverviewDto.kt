/*
 * Serializable series overview response wrapper; a key missing from the input decodes to an empty
 * string or a default-constructed ResponseData.
 */
package com.calsarel.cricradio.data.di.dto.series_overview

import kotlinx.serialization.Serializable

@Serializable
data class SeriesOverviewDto(
    val statusCode: String?=  "",
    val responseData: ResponseData? =  ResponseData(),
    val time: String? =  ""
)
