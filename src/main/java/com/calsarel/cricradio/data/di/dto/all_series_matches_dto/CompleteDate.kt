/*
 * Holds a date decoded from JSON keys t1 and i; absent keys become null.
 */
package com.calsarel.cricradio.data.di.dto.all_series_matches_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CompleteDate(
    @SerialName("t1")
    val timestamp: String? = null,
    @SerialName("i")
    val iso: String? = null
)
