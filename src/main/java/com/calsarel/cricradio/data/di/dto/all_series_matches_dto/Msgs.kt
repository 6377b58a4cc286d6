/*
 * Maps terse JSON keys to the result, info and completed message strings; each stays null when its
 * key is absent.
 */
package com.calsarel.cricradio.data.di.dto.all_series_matches_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Msgs(
    @SerialName("r3")
    val result: String? = null,
    @SerialName("i4")
    val info: String? = null,
    @SerialName("c4")
    val completed: String? = null
)
