/*
 * Wraps profile details in data, which defaults to an instance with all fields null.
 */
package com.calsarel.cricradio.domin.model.user_profile_data

data class UserProfileResponse(
    val data: UserProfileDetails? = UserProfileDetails()
)
