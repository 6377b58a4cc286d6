/*
 * Profile request UI state; every field defaults to null, including the nullable loading flag.
 */
package com.calsarel.cricradio.presentation.user_account.user_profile

import com.calsarel.cricradio.domin.model.user_profile_data.UserProfileResponse

data class UserProfileResponseState(
    val isLoading: Boolean? = null,
    val data: UserProfileResponse? = null,
    val error: String? = null
)
