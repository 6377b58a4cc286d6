/*
 * Nested payload read from the top-level response's rd key.
 */
package com.calsarel.cricradio.data.di.dto.odds_commentay_data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * With every field defaulting to null, an empty JSON object still decodes.
 */
@Serializable
data class ResponseData(
    @SerialName("ms") val message: String? = null,
    @SerialName("r3") val result: Result? = null,
    @SerialName("total") val total: String? = null
)
