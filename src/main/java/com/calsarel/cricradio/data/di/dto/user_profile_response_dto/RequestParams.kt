/*
 * Holds an optional id request parameter, which is null when the payload omits it.
 */
package com.calsarel.cricradio.data.di.dto.user_profile_response_dto

import kotlinx.serialization.Serializable

@Serializable
data class RequestParams(
    val id: String? = null
)
