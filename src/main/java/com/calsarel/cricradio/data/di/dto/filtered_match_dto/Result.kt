/*
 * Result payload holding a list of Data items plus flags for whether next or previous pages exist.
 */
package com.calsarel.cricradio.data.di.dto.filtered_match_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Result(
    @SerialName("d") val data: List<Data>? = emptyList(),
    val isNext: Boolean? = null,
    val isPrevious: Boolean? = null
)
