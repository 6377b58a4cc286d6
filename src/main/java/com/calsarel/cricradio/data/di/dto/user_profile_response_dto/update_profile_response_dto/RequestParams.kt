/*
 * Holds optional user profile fields (contact details, date of birth, gender, referral and image)
 * as one kotlinx-serializable data class.
 */
package com.calsarel.cricradio.data.di.dto.user_profile_response_dto.update_profile_response_dto

import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so a JSON object missing any of these keys still decodes.
 */
@Serializable
data class RequestParams(
    val countryCode: String? = null,
    val dob: String? = null,
    val dobString: String? = null,
    val email: String? = null,
    val gender: Int? = null,
    val mobileNo: String? = null,
    val name: String? = null,
    val profileImage: String? = null,
    val referralJoin: String? = null,
    val updatedCountryCode: String? = null,
    val updatedMobileNo: String? = null,
    val userId: String? = null
)
