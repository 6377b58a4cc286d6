/*
 * Models a serializable response envelope holding a status code, response data, request
 * parameters, time and an error.
 */
package com.calsarel.cricradio.data.di.dto.account_dto.signup

import com.calsarel.cricradio.data.di.dto.account_dto.otp.Error
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so decoding succeeds when the JSON omits any of them.
 */
@Serializable
data class SignDto(
    val statusCode: Int? = null,
    val responseData: ResponseData? = null,
    val requestParams: RequestParams? = null,
    val time: String? = null,
    val error: Error? = null,
)
