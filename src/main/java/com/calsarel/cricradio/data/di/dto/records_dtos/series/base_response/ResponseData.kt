/*
 * Serializable payload with optional typed stats and message; missing keys become null.
 */
package com.calsarel.cricradio.data.di.dto.records_dtos.series.base_response

import kotlinx.serialization.Serializable

@Serializable
data class ResponseData<T>(val stats: Stats<T>? =null,
    val message: String?= null,)
