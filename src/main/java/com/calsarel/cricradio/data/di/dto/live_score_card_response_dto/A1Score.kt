/*
 * Decodes one score entry whose runs, overs and wickets arrive as strings under short keys.
 */
package com.calsarel.cricradio.data.di.dto.live_score_card_response_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so a missing key leaves it null.
 */
@Serializable
data class A1Score(
    @SerialName("r")
    val runs: String? = null,
    @SerialName("o1")
    val overs: String?= null,
    @SerialName("w1")
    val wickets: String?= null
)
