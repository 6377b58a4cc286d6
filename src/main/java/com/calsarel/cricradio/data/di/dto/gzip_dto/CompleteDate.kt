/*
 * Carries one date from JSON as a numeric timestamp and a string form, each null when absent.
 */
package com.calsarel.cricradio.data.di.dto.gzip_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CompleteDate(
    @SerialName("timestamp") val timestamp: Double? = null,
    @SerialName("iso") val iso: String? = null
)
