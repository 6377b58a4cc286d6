/*
 * Decoded completion date; a missing timestamp key defaults to the string "0.0", kept as text.
 */
package com.calsarel.cricradio.data.di.dto.home_score_card

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CompleteDate(
    @SerialName("i") val iso: String = "",
    @SerialName("t1") val timestamp: String = "0.0"
)
