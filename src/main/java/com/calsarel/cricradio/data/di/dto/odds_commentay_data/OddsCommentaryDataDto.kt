/*
 * Top-level odds commentary response, with short JSON keys mapped to readable property names.
 */
package com.calsarel.cricradio.data.di.dto.odds_commentay_data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Null defaults let any of these keys be absent when decoding.
 */
@Serializable
data class OddsCommentaryDataDto(
    @SerialName("rd") val responseData: ResponseData? = null,
    @SerialName("scc") val statusCode: Int? = null,
    @SerialName("t12") val time: String? = null
)
