/*
 * Serializable holder for an id request parameter, null when the key is absent.
 */
package com.calsarel.cricradio.data.di.dto.detailed_player

import kotlinx.serialization.Serializable

@Serializable
data class RequestParams(
    val id: String? = null
)
