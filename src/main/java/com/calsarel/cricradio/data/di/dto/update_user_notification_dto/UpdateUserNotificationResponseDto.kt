/*
 * Models a decoded notification-update response: request echo, payload, status code and time.
 */
package com.calsarel.cricradio.data.di.dto.update_user_notification_dto

import kotlinx.serialization.Serializable

/**
 * Keys absent from the JSON take these defaults: empty nested objects, or null for status and
 * time.
 */
@Serializable
data class UpdateUserNotificationResponseDto(
    val requestParams: RequestParams? = RequestParams(),
    val responseData: ResponseData? = ResponseData(),
    val statusCode: Int? = null,
    val time: String? = null
)
