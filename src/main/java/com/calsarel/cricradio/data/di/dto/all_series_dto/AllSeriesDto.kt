/*
 * Maps the short-keyed all-series JSON envelope onto named properties; every property has a
 * default, so absent keys still decode.
 */
package com.calsarel.cricradio.data.di.dto.all_series_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing "rd" key yields a default ResponseData() rather than null.
 */
@Serializable
data class AllSeriesDto(
    @SerialName("rd") val responseData: ResponseData? = ResponseData(),
    @SerialName("scc") val statusCode: Int? = null,
    @SerialName("t12") val time: String? = null
)
