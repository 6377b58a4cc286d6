/*
 * Holds a match start time read from JSON as four optional strings.
 */
package com.calsarel.cricradio.data.di.dto.all_series_matches_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Null defaults let missing keys decode.
 */
@Serializable
data class StartDate(
    @SerialName("t1")
    val timestamp: String? = null,
    @SerialName("i")
    val iso: String? = null,
    @SerialName("s1")
    val str: String? = null,
    @SerialName("sct")
    val skyCheckTs: String? = null
)
