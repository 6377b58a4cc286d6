/*
 * Decoded stats response: the JSON key "ms" fills message, and a missing stats key yields an empty
 * list.
 */
package com.calsarel.cricradio.data.di.dto.stats

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ResponseData(
    @SerialName(value = "ms") val message: String? = null,
    val stats: List<Stat> = listOf()
)
