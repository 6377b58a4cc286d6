/*
 * Serializable country code, mobile number and OTP carried in the reply; any absent field stays
 * null.
 */
package com.calsarel.cricradio.data.di.dto.user_profile_response_dto.forgot_password_dto

import kotlinx.serialization.Serializable

@Serializable
data class RequestParams(
    val countryCode: String? = null,
    val mobileNo: String? = null,
    val otp: String? = null
)
