/*
 * Models a match highlights response read through kotlinx.serialization from the keys "d" and
 * "ms".
 */
package com.calsarel.cricradio.data.di.dto.match_highlights

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * If a key is missing, its field falls back to an empty list or null.
 */
@Serializable
data class ResponseData(
    @SerialName("d") val highlightsList:List<Highlights>? = emptyList(),
    @SerialName("ms") val message:String?=null,
)
