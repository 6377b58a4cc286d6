/*
 * Carries the rr and rrr values from the live score card JSON as nullable strings, each null when
 * its key is absent.
 */
package com.calsarel.cricradio.data.di.dto.live_score_card_response_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Now(
    @SerialName("rr") val runRate: String? = null,
    @SerialName("rrr") val reqRunRate: String? = null
)
