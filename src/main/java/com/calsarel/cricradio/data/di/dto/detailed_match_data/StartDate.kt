/*
 * Holds a start date decoded from the JSON fields "i", "s1" and "t1"; all three stay strings and
 * are null when missing.
 */
package com.calsarel.cricradio.data.di.dto.detailed_match_data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class StartDate(
    @SerialName("i")
    val iso: String? = null,
    @SerialName("s1")
    val str: String? = null,
    @SerialName("t1")
    val timestamp: String? = null
)
