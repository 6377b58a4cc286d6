/*
 * Models the JSON reply to a password change for kotlinx.serialization, with each property read
 * from the key named in its SerialName.
 */
package com.calsarel.cricradio.data.di.dto.change_password_dto

import com.calsarel.cricradio.data.di.dto.account_dto.otp.Error
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Missing keys fall back to default-constructed RequestParams and ResponseData objects and null
 * for the rest.
 */
@Serializable
data class ChangePasswordResponseDto(
    @SerialName("requestParams")
    val requestParams: RequestParams? = RequestParams(),

    @SerialName("responseData")
    val responseData: ResponseData? = ResponseData(),

    @SerialName("statusCode")
    val statusCode: Int? = null,

    @SerialName("time")
    val time: String? = null,

    @SerialName("error")
    val error: Error? = null,
)
