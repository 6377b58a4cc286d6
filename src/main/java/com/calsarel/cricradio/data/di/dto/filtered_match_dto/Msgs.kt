/*
 * Serializable message strings mapped from short JSON keys; each defaults to null, so an absent
 * key decodes as null.
 */
package com.calsarel.cricradio.data.di.dto.filtered_match_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Msgs(
    @SerialName("r3")
    val result: String?=null,
    @SerialName("i4")
    val info: String?=null,
    @SerialName("c4")
    val completed: String?=null,
)
