/*
 * Profile response envelope: request and response parts default to empty instances, status and
 * time to null.
 */
package com.calsarel.cricradio.data.di.dto.user_profile_response_dto.get_profile_dto

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so JSON missing any of these keys still decodes.
 */
@Serializable
data class UserProfileResponseDto(
    val requestParams: RequestParams? = RequestParams(),
    val responseData: ResponseData? = ResponseData(),
    val statusCode: Int? = null,
    val time: String? = null
)
