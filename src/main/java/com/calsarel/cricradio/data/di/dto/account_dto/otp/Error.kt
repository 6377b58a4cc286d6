/*
 * Error details from an OTP response; every field defaults to null, so missing JSON keys still
 * decode.
 */
package com.calsarel.cricradio.data.di.dto.account_dto.otp

import kotlinx.serialization.Serializable

@Serializable
data class Error(
    val errorCode: String? = null,
    val responseMessage: String? = null,
    val errors: String? = null
)
