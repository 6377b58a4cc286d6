/*
 * Serializable commentary entry. Every field defaults to null, so absent JSON keys still decode,
 * and the wire keys pT and sT map to readable names.
 */
package com.calsarel.cricradio.data.di.dto.live_score_card_response_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LastCommentary(
    val isDone: String? = null,
    @SerialName("pT") val primaryText: String? = null,
    @SerialName("sT") val secondaryText: String? = null,
    val tertiaryText: String? = null
)
