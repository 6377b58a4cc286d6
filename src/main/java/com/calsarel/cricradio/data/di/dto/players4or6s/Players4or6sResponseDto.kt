/*
 * Describes the Players4or6s JSON response with kotlinx.serialization, mapping short wire keys to
 * readable property names.
 */
package com.calsarel.cricradio.data.di.dto.players4or6s

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so absent keys still decode; the two nested objects default to
 * empty instances, not null.
 */
@Serializable
data class Players4or6sResponseDto(
    @SerialName("requestParams")
    val requestParams: RequestParams? = RequestParams(),
    @SerialName("rd")
    val responseData: Players4or6sResponseData? = Players4or6sResponseData(),
    @SerialName("scc")
    val statusCode: Int? = null,
    @SerialName("t12")
    val time: String? = null
)
