/*
 * Serializable OTP request payload; every field defaults to null, so callers set only the ones
 * they need.
 */
package com.calsarel.cricradio.data.di.dto.account_dto.otp

import kotlinx.serialization.Serializable

@Serializable
data class RequestParams(
    val mobileNo: String?=null,
    val otp:String?=null,
    val countryCode:String?=null
)
