/*
 * Maps an end-date JSON object with four optional string fields under short keys.
 */
package com.calsarel.cricradio.data.di.dto.all_series_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so an object with any subset of these keys decodes.
 */
@Serializable
data class EndDate(
    @SerialName("t1") val timestamp: String? = null,
    @SerialName("i") val iso: String? = null,
    @SerialName("s1") val str: String? = null,
    @SerialName("sct") val skyCheckTs: String? = null
)
