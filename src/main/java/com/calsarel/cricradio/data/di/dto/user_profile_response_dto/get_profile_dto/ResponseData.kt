/*
 * Carries an optional message and user profile; a missing profile decodes to a default
 * UserProfile, not null.
 */
package com.calsarel.cricradio.data.di.dto.user_profile_response_dto.get_profile_dto

import kotlinx.serialization.Serializable

@Serializable
data class ResponseData(
    val message:String?=null,
    val userProfile:UserProfile?= UserProfile()
)
