/*
 * Decodes the values under JSON keys a and b1 into properties typed A and B.
 */
package com.calsarel.cricradio.data.di.dto.result_data_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing key falls back to a default-constructed instance, and only an explicit JSON null
 * yields null.
 */
@Serializable
data class Teams(
    @SerialName("a") val a: A? = A(),
    @SerialName("b1") val b: B? = B()
)
