/*
 * Maps a session-highlights JSON payload's short keys onto readable properties, with every field
 * optional.
 */
package com.calsarel.cricradio.data.di.dto.session_highlight

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SessionHighlightsDto(
    @SerialName("rd") val responseData: ResponseData? = ResponseData(),
    @SerialName("scc") val statusCode: Int? = null,
    @SerialName("t12") val time:String? = null
)
