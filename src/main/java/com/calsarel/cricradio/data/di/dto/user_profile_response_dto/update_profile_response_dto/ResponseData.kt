/*
 * Serializable payload of an optional message and a profile; an absent profile key decodes to a
 * default UserProfile rather than null.
 */
package com.calsarel.cricradio.data.di.dto.user_profile_response_dto.update_profile_response_dto

import kotlinx.serialization.Serializable

@Serializable
data class ResponseData(
	val message: String? = null,
	val userProfile: UserProfile? = UserProfile()
)
