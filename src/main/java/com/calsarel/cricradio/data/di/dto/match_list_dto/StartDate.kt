/*
 * Start time parsed from short JSON keys into four optional strings; any key missing from the
 * payload decodes as null.
 */
package com.calsarel.cricradio.data.di.dto.match_list_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class StartDate(
    @SerialName("i") val iso: String? = null,
    @SerialName("sct") val skyCheckTs: String? = null,
    @SerialName("s1") val str: String? = null,
    @SerialName("t1") val timestamp: String? = null
)
