/*
 * Holds the reset-password payload: access token, message and user profile.
 */
package com.calsarel.cricradio.data.di.dto.user_profile_response_dto.reset_password_response_dto

import kotlinx.serialization.Serializable

/**
 * Absent keys give null, but userProfile defaults to an empty instance.
 */
@Serializable
data class ResponseData(
    val accessToken: String? = null,
    val message: String? = null,
    val userProfile: UserProfile? = UserProfile()
)
