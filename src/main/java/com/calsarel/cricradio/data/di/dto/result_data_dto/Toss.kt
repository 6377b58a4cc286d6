/*
 * Decodes a toss record from JSON; str and won read the short keys s1 and w4, and missing keys
 * leave null.
 */
package com.calsarel.cricradio.data.di.dto.result_data_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Toss(
    val decision: String? = null,
    @SerialName("s1")
    val str: String? = null,
    @SerialName("w4")
    val won: String? = null,
)
