/*
 * Serializable holder of an optional string taken from the JSON key "id", null when absent.
 */
package com.calsarel.cricradio.data.di.dto.detailed_match_data

import kotlinx.serialization.Serializable

@Serializable
data class RxbX(
    val id: String? = null,
)
