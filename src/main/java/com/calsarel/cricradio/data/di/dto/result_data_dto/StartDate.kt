/*
 * Decodes a start date from JSON, mapping short wire keys to string properties.
 */
package com.calsarel.cricradio.data.di.dto.result_data_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to an empty string, so a missing key decodes without error.
 */
@Serializable
data class StartDate(
    @SerialName("i")
    val iso: String = "",

    @SerialName("sct")
    val sky_check_ts: String = "",

    @SerialName("s1")
    val str: String = "",

    @SerialName("t1")
    val timestamp: String = "",
)
