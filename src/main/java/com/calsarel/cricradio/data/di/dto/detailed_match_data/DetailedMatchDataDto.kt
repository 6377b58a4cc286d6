/*
 * Top-level payload read from the short JSON keys rd, scc and t12; if rd is absent, responseData
 * gets a default ResponseData rather than null.
 */
package com.calsarel.cricradio.data.di.dto.detailed_match_data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DetailedMatchDataDto(
    @SerialName("rd")
    val responseData: ResponseData? = ResponseData(),
    @SerialName("scc")
    val statusCode: Int? = null,
    @SerialName("t12")
    val time: String? = null
)
