/*
 * Season in the live match data, decoded from the short keys k and n.
 */
package com.calsarel.cricradio.data.di.dto.detailed_live_match_data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Missing keys fall back to empty strings rather than null.
 */
@Serializable
data class Season(
    @SerialName("k")
    val key: String? = "",
    @SerialName("n")
    val name: String? = ""
)
