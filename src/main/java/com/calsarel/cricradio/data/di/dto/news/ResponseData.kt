/*
 * Payload of a news response: message from key "ms" and New entries, defaulting when keys are
 * absent.
 */
package com.calsarel.cricradio.data.di.dto.news

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ResponseData(
    @SerialName("ms") val message: String? = null,
    val news: List<New>? = emptyList()

)
