/*
 * Holds two nullable strings read from JSON keys "i" and "t1"; either one stays null when its key
 * is missing.
 */
package com.calsarel.cricradio.data.di.dto.detailed_score_card

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CompleteDate(
    @SerialName("i")
    val iso: String? = null,
    @SerialName("t1")
    val timestamp: String? = null
)
