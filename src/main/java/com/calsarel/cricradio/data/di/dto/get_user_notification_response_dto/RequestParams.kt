/*
 * Carries an optional id decoded by kotlinx.serialization; a missing id stays null.
 */
package com.calsarel.cricradio.data.di.dto.get_user_notification_response_dto

import kotlinx.serialization.Serializable

@Serializable
data class RequestParams(
    val id: String? = null
)
