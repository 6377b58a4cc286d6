/*
 * Carries the result text from JSON key r3, null when absent.
 */
package com.calsarel.cricradio.data.di.dto.match_info

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Msgs(
    @SerialName("r3")
    val result: String? = null
)
