/*
 * Models one decoded notification response, mapping short JSON keys onto readable names.
 */
package com.calsarel.cricradio.data.di.dto.get_user_notification_response_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Missing keys take the defaults: empty nested objects, or null.
 */
@Serializable
data class ActiveUserNotificationsDto(
    val requestParams: RequestParams? = RequestParams(),
    @SerialName("rd")
    val responseData: ResponseData? = ResponseData(),
    @SerialName("scc")
    val statusCode: Int? = null,
    @SerialName("t12")
    val time: String? = null
)
