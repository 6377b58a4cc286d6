/*
 * Holds the request's id, which stays null when the key is absent.
 */
package com.calsarel.cricradio.data.di.dto.match_highlights

import kotlinx.serialization.Serializable

@Serializable
data class RequestParams(
    val id: Int? = null
)
