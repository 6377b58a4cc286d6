/*
 * Carries two optional strings read from the JSON keys "b1" and "r2", each null when its key is
 * missing.
 */
package com.calsarel.cricradio.data.di.dto.pin_match_response_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Rxb(
    @SerialName("b1")
    val b: String? = null,
    @SerialName("r2")
    val r: String? = null
)
