/*
 * Decoded match-details response: short JSON keys map to readable properties, and each property
 * has a default, so absent keys still decode.
 */
package com.calsarel.cricradio.data.di.dto.match_details_lean_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MatchDetailsLeanResponseDto(
    val requestParams: RequestParams? = RequestParams(),
    @SerialName("rd") val responseData: ResponseData? = ResponseData(),
    @SerialName("scc") val statusCode: Int? = null,
    @SerialName("t12") val time: String? = null
)
