/*
 * Holds two team entries read from JSON keys "a" and "b1"; when a key is missing, a
 * default-constructed entry is used instead of null.
 */
package com.calsarel.cricradio.data.di.dto.pin_match_response_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Teams(
    @SerialName("a") val a: A? = A(),
    @SerialName("b1") val b: B? = B()
)
