/*
 * Serializable request payload holding an optional id that defaults to null.
 */
package com.calsarel.cricradio.data.di.dto.match_info

import kotlinx.serialization.Serializable

@Serializable
data class RequestParams(
    val id: String? = null
)
