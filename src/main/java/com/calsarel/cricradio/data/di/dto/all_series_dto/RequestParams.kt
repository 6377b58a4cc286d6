/*
 * Serializable request parameters holding an optional id that defaults to null when omitted.
 */
package com.calsarel.cricradio.data.di.dto.all_series_dto

import kotlinx.serialization.Serializable

@Serializable
data class RequestParams(
    val id: String? = null
)
