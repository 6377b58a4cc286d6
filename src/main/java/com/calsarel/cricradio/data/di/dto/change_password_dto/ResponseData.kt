/*
 * Serializable payload whose message defaults to null when the JSON omits it.
 */
package com.calsarel.cricradio.data.di.dto.change_password_dto

import kotlinx.serialization.Serializable

@Serializable
data class ResponseData(
    val message: String? = null
)
