/*
 * Decodes batting-second statistics from the same short keys, without a run-rate field.
 */
package com.calsarel.cricradio.data.di.dto.match_info

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent keys decode to null here.
 */
@Serializable
data class BattingSecond(
    @SerialName("aS")
    val averageScore: String? = null,
    @SerialName("hS")
    val highestScore: String? = null,
    @SerialName("lS")
    val lowestScore: String? = null
)
