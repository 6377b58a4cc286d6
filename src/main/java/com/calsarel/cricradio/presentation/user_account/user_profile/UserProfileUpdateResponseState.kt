/*
 * Holds the state of a profile update call. All three fields default to null, so an empty instance
 * carries no loading flag, response or error.
 */
package com.calsarel.cricradio.presentation.user_account.user_profile

import com.calsarel.cricradio.data.di.dto.user_profile_response_dto.update_profile_response_dto.UpdatedProfileResponseDto

data class UserProfileUpdateResponseState(
    val isLoading: Boolean?=null,
    val response: UpdatedProfileResponseDto?=null,
    val error: String?=null
)
