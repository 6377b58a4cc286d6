/*
 * Decodes runs, overs and wickets from JSON keys r, o1 and w1 as nullable strings.
 */
package com.calsarel.cricradio.data.di.dto.live_score_card_response_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each field is null when its key is absent.
 */
@Serializable
data class B1Score(
    @SerialName("r") val runs: String?=null,
    @SerialName("o1") val overs: String?=null,
    @SerialName("w1") val wickets: String?=null
)
