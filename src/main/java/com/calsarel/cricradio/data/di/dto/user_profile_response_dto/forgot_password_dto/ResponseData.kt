/*
 * Carries an optional access token and message; either field decodes as null when missing.
 */
package com.calsarel.cricradio.data.di.dto.user_profile_response_dto.forgot_password_dto

import kotlinx.serialization.Serializable

@Serializable
data class ResponseData(
    val accessToken:String?=null,
    val message: String?=null
)
