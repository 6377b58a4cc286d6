/*
 * Wraps the list found under JSON key "d"; a missing key decodes as an empty list, not null.
 */
package com.calsarel.cricradio.data.di.dto.odds_commentay_data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Result(
    @SerialName("d")
    val data: List<Data>? = emptyList()
)
