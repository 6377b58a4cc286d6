/*
 * Serializable response envelope with status code, time text, an optional Error and a ResponseData
 * payload; when the payload key is absent it decodes to a default ResponseData rather than null.
 */
package com.calsarel.cricradio.data.di.dto.user_profile_response_dto.update_profile_response_dto

import com.calsarel.cricradio.data.di.dto.account_dto.otp.Error
import kotlinx.serialization.Serializable

@Serializable
data class UpdatedProfileResponseDto(
	val responseData: ResponseData? = ResponseData(),
	val statusCode: Int? = null,
	val time: String? = null,
	val error: Error? = null
)
