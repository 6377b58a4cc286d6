/*
 * Holds a season decoded from JSON, with "k" read as key and "n" as name.
 */
package com.calsarel.cricradio.data.di.dto.venue_info

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Either field left out of the JSON decodes as null.
 */
@Serializable
data class Season(
    @SerialName("k")
    val key: String? = null,
    @SerialName("n")
    val name: String? = null
)
