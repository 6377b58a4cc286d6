/*
 * Serializable OTP response that carries only an optional message, which stays null when the
 * payload omits it.
 */
package com.calsarel.cricradio.data.di.dto.account_dto.otp

import kotlinx.serialization.Serializable

@Serializable
data class ResponseData(
    val message:String?=null
)
