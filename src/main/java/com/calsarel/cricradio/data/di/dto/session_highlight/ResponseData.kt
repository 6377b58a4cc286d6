/*
 * Deserializes the keys ms and r3; a missing r3 becomes an empty list, not null.
 */
package com.calsarel.cricradio.data.di.dto.session_highlight

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ResponseData(
    @SerialName("ms")
    val message: String?=null,
    @SerialName("r3")
    val result: List<SessionData>? = listOf()
)
