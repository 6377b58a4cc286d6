/*
 * Holds a serializable response body; every field defaults to null when missing from the input.
 */
package com.calsarel.cricradio.data.di.dto.account_dto.signup

import kotlinx.serialization.Serializable

@Serializable
data class ResponseData(
    val message: String? = null,
    val accessToken: String? = null,
    val refreshToken: String? = null,
    val userProfile: UserProfile? = null,
)
