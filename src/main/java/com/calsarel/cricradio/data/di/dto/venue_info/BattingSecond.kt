/*
 * Maps the short JSON keys of a venue's second-innings batting figures to named, nullable string
 * properties.
 */
package com.calsarel.cricradio.data.di.dto.venue_info

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent keys fall back to the null defaults, and scores and wicket counts stay as text rather
 * than numbers.
 */
@Serializable
data class BattingSecond(
    @SerialName("aS") val averageScore: String? = null,
    @SerialName("hS") val highestScore: String? = null,
    @SerialName("lS") val lowestScore: String? = null,
    @SerialName("pW") val paceWickets: String? = null,
    @SerialName("sW") val spinWickets: String? = null
)
