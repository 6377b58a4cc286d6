/*
 * Models a match-highlights response for kotlinx.serialization, mapping terse JSON keys onto
 * readable property names.
 */
package com.calsarel.cricradio.data.di.dto.match_highlights

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent keys decode to defaults: empty nested objects, or null for scalars.
 */
@Serializable
data class MatchHighlightsDto(
    val requestParams: RequestParams? = RequestParams(),

    @SerialName("rd")
    val responseData: ResponseData? = ResponseData(),

    @SerialName("scc")
    val statusCode: Int? = null,

    @SerialName("t12")
    val time: String? = null
)
