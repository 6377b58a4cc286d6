/*
 * Serializable result holding an optional success flag and message, each null when absent.
 */
package com.calsarel.cricradio.data.di.dto.delete_account

import kotlinx.serialization.Serializable

@Serializable
data class ResponseData(
    val success: Boolean? = null,
    val message: String? = null
)
