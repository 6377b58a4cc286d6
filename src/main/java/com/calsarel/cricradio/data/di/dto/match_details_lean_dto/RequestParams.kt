/*
 * Wraps one nullable id, which decodes to null when its key is absent.
 */
package com.calsarel.cricradio.data.di.dto.match_details_lean_dto

import kotlinx.serialization.Serializable

@Serializable
data class RequestParams(
    val id: String? = null
)
