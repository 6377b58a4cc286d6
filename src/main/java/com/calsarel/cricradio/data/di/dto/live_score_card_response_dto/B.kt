/*
 * Decodes a scorecard JSON object with kotlinx.serialization, mapping terse keys to readable
 * properties and nesting three B1Score records.
 */
package com.calsarel.cricradio.data.di.dto.live_score_card_response_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Missing keys fall back to empty strings and empty B1Score objects, but shortName falls back to
 * null; an explicit JSON null still gives null.
 */
@Serializable
data class B(
    @SerialName("n")
    val name: String?="",
    @SerialName("l1")
    val logo: String?="",
    @SerialName("b1s")
    val b1Score: B1Score?= B1Score(),
    @SerialName("b2s")
    val b2Score: B1Score?= B1Score(),
    @SerialName("b_3_score")
    val b3Score: B1Score?= B1Score(),
    @SerialName("sN")
    val shortName: String?=null
)
