/*
 * Serializable payload of that response, holding a message, an access token and a user profile,
 * each null when absent.
 */
package com.calsarel.cricradio.data.di.dto.account_dto.complete_sign_up

import com.calsarel.cricradio.data.di.dto.account_dto.signup.UserProfile

import kotlinx.serialization.Serializable

@Serializable
data class ResponseData (
    val message : String? = null,
    val accessToken : String? = null,
    val userProfile : UserProfile? = null
)
