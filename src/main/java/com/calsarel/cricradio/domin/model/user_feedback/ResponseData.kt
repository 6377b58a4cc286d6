/*
 * Serializable reply holding an optional message and Result, each null when its key is missing.
 */
package com.calsarel.cricradio.domin.model.user_feedback

import kotlinx.serialization.Serializable

@Serializable
data class ResponseData(
    val message: String? = null,
    val result: Result? = null
)
