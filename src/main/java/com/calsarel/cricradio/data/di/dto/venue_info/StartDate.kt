/*
 * Holds four optional strings decoded from short-keyed JSON, with no parsing or conversion.
 */
package com.calsarel.cricradio.data.di.dto.venue_info

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so any missing key still decodes.
 */
@Serializable
data class StartDate(
    @SerialName("i") val iso: String?     = null,
    @SerialName("t1") val timestamp : String? = null,
    @SerialName("s1") val str: String?       = null,
    @SerialName("sct") val skyCheckTs: String? = null
)
