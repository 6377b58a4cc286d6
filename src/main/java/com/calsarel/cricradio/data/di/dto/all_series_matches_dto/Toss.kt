/*
 * Serializable toss record; every field defaults to null when its JSON key is missing.
 */
package com.calsarel.cricradio.data.di.dto.all_series_matches_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * JSON keys w4 and s1 fill won and str.
 */
@Serializable
data class Toss(
    @SerialName("w4")
    val won : String? = null,
    val decision : String? = null,
    @SerialName("s1")
    val str : String? = null
)
