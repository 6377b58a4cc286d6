/*
 * Maps the detailed scorecard response's short JSON keys onto nullable Kotlin properties.
 */
package com.calsarel.cricradio.data.di.dto.detailed_score_card

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing rd key yields an empty ResponseData, while a missing scc or t12 key gives null.
 */
@Serializable
data class DetailedScoreCardDto(
    @SerialName("rd")
    val responseData: ResponseData? = ResponseData(),
    @SerialName("scc")
    val statusCode: String? = null,
    @SerialName("t12")
    val time: String? = null
)
