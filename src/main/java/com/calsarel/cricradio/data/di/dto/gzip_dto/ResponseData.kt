/*
 * Serializable response wrapper; both fields default to null when their keys are absent.
 */
package com.calsarel.cricradio.data.di.dto.gzip_dto

import kotlinx.serialization.Serializable

@Serializable
data class ResponseData(
    val message: String? = null,
    val result: Result? = null
)
