/*
 * Serializable envelope of a status code, payload, Error, request parameters and time; any absent
 * key decodes as null.
 */
package com.calsarel.cricradio.data.di.dto.account_dto.otp

import kotlinx.serialization.Serializable

@Serializable
data class OtpDto(
    val statusCode: Int? = null,
    val responseData: ResponseData? = null,
    val error: Error? = null,
    val requestParams: RequestParams? = null,
    val time: String? = null
)
