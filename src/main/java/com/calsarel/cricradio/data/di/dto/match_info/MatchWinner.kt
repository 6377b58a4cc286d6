/*
 * Decodes the winner text from JSON key w4, leaving it null when absent.
 */
package com.calsarel.cricradio.data.di.dto.match_info

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MatchWinner(
    @SerialName("w4") val won: String? = null
)
