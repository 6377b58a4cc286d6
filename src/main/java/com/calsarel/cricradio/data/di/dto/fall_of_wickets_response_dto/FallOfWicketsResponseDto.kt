/*
 * Models a fall-of-wickets response decoded by kotlinx.serialization, mapping short JSON keys to
 * readable names; every property has a default, so missing keys still decode.
 */
package com.calsarel.cricradio.data.di.dto.fall_of_wickets_response_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FallOfWicketsResponseDto(
    val requestParams: RequestParams? = RequestParams(),
    @SerialName("rd")
    val responseData: ResponseData? = ResponseData(),
    @SerialName("scc")
    val statusCode: String? = null,
    @SerialName("t12")
    val time: String? = null
)
