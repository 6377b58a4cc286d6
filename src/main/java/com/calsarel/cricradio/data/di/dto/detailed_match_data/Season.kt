/*
 * Holds a season's key and name, decoded from the JSON fields "k" and "n"; either is null when
 * absent.
 */
package com.calsarel.cricradio.data.di.dto.detailed_match_data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Season(
    @SerialName("k")
    val key: String? = null,
    @SerialName("n")
    val name: String? = null
)
