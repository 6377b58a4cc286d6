/*
 * Decodes a start time from short JSON keys into four nullable strings.
 */
package com.calsarel.cricradio.data.di.dto.filtered_match_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Null defaults let missing keys decode.
 */
@Serializable
data class StartDate(
    @SerialName("i") val iso: String? = null,
    @SerialName("sct") val skyCheckTs: String? = null,
    @SerialName("s1") val str: String? = null,
    @SerialName("t1") val timestamp: String? = null
)
