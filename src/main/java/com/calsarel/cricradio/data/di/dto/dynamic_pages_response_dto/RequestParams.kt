/*
 * Carries the request name from a dynamic page response, which is null when the key is absent.
 */
package com.calsarel.cricradio.data.di.dto.dynamic_pages_response_dto

import kotlinx.serialization.Serializable

@Serializable
data class RequestParams(
    val name: String? = null
)
