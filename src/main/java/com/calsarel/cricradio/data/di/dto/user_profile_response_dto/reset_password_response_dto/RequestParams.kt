/*
 * Groups five optional strings (device details, otp, password), each null by default, as a
 * kotlinx.serialization data class.
 */
package com.calsarel.cricradio.data.di.dto.user_profile_response_dto.reset_password_response_dto

import kotlinx.serialization.Serializable

/**
 * With the default Json settings, fields left at null are skipped when encoding.
 */
@Serializable
data class RequestParams(
    val deviceId: String? = null,
    val deviceToken: String? = null,
    val deviceTypeId: String? = null,
    val otp: String? = null,
    val password: String? = null
)
