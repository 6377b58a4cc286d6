/*
 * Converts a user-profile response DTO into a UserProfileResponse, copying each profile field one
 * to one into UserProfileDetails with no type conversion.
 */
package com.calsarel.cricradio.data.remote.mappers

import com.calsarel.cricradio.data.di.dto.user_profile_response_dto.UserProfileResponseDto
import com.calsarel.cricradio.domin.model.user_profile_data.UserProfileDetails
import com.calsarel.cricradio.domin.model.user_profile_data.UserProfileResponse

fun UserProfileResponseDto.toUserProfileResponseData(): UserProfileResponse? {
    // If responseData or its userProfile is null, a UserProfileResponse is still returned, but
    // every field of its details is null.
    val userProfile = this.responseData?.userProfile
    return try {
        UserProfileResponse(
            data = UserProfileDetails(
                countryCode = userProfile?.countryCode,
                dob = userProfile?.dob,
                dobString = userProfile?.dobString,
                email = userProfile?.email,
                gender = userProfile?.gender,
                mobileNo = userProfile?.mobileNo,
                name = userProfile?.name,
                profileImage = userProfile?.profileImage,
                referralJoin = userProfile?.referralJoin,
                updatedCountryCode = userProfile?.updatedCountryCode,
                updatedMobileNo = userProfile?.updatedMobileNo,
                userId = userProfile?.userId
            )
        )
    }catch (ce:Exception) {
        // An exception during construction is swallowed, and the caller sees only a null result.
        null
    }
}
