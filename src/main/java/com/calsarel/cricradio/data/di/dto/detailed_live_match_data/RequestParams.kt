/*
 * Holds a request's id, which decodes to null when the key is missing.
 */
package com.calsarel.cricradio.data.di.dto.detailed_live_match_data

import kotlinx.serialization.Serializable

@Serializable
data class RequestParams(
    val id: String? = null
)
