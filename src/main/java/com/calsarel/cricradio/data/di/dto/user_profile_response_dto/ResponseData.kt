/*
 * Decodes a response holding a message and a user profile.
 */
package com.calsarel.cricradio.data.di.dto.user_profile_response_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ResponseData(
    @SerialName("ms")
    val message: String? = null,
    val userProfile: UserProfile? = UserProfile(),
)
