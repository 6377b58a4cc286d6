/*
 * Serializable forgot-password reply; missing nested objects become default instances, while a
 * missing status code or time becomes null.
 */
package com.calsarel.cricradio.data.di.dto.user_profile_response_dto.forgot_password_dto

import kotlinx.serialization.Serializable

@Serializable
data class ForgotPasswordResponseDto(
    val requestParams: RequestParams? = RequestParams(),
    val responseData: ResponseData? = ResponseData(),
    val statusCode: Int? = null,
    val time: String? = null
)
