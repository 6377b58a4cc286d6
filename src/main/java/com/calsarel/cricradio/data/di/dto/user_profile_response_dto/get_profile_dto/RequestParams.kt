/*
 * Serializable holder for an optional id, which stays null when not given.
 */
package com.calsarel.cricradio.data.di.dto.user_profile_response_dto.get_profile_dto

import kotlinx.serialization.Serializable

@Serializable
data class RequestParams(
    val id:String?=null
)
