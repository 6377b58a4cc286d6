/*
 * Maps the short JSON keys "c4", "i4" and "r3" to readable property names; each field is nullable
 * and defaults to null, so a missing key decodes without error.
 */
package com.calsarel.cricradio.data.di.dto.result_data_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Msgs(
    @SerialName("c4")
    val completed: String? = null,
    @SerialName("i4")
    val info: String? = null,
    @SerialName("r3")
    val result: String? = null
)
