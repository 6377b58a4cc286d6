/*
 * Maps a user-profile JSON response, where short keys such as rd, scc and t12 are renamed to
 * readable Kotlin properties.
 */
package com.calsarel.cricradio.data.di.dto.user_profile_response_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * When a key is missing, the nested objects default to empty instances, while the status code and
 * time default to null.
 */
@Serializable
data class UserProfileResponseDto(
    @SerialName("requestParams")
    val requestParams: RequestParams? = RequestParams(),
    @SerialName("rd")
    val responseData: ResponseData? = ResponseData(),
    @SerialName("scc")
    val statusCode: Int? = null,
    @SerialName("t12")
    val time: String? = null
)
