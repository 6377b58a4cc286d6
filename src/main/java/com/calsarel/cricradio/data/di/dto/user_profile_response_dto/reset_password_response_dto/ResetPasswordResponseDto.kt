/*
 * Holds a decoded reset-password reply with its status code and time.
 */
package com.calsarel.cricradio.data.di.dto.user_profile_response_dto.reset_password_response_dto

import kotlinx.serialization.Serializable

/**
 * Missing keys take defaults, so nested objects become empty instances rather than null.
 */
@Serializable
data class ResetPasswordResponseDto(
   val requestParams: RequestParams? =  RequestParams(),
   val responseData: ResponseData? = ResponseData(),
   val statusCode: Int? = null,
   val time: String? = null
)
