/*
 * Holds two optional strings read from JSON keys b1 and r2; a missing key leaves null.
 */
package com.calsarel.cricradio.data.di.dto.analytics_response_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Rxb(
    @SerialName("b1") val b: String? = null,
    @SerialName("r2") val r: String? = null
)
