/*
 * Serializable reply with an optional message and a result that defaults to a fresh instance.
 */
package com.calsarel.cricradio.data.di.dto.update_user_notification_dto

import kotlinx.serialization.Serializable

@Serializable
data class ResponseData(
    val message: String? = null,
    val result: Result? = Result()
)
