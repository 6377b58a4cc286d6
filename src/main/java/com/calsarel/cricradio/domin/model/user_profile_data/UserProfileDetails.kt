/*
 * Holds user profile fields as nullable strings that all default to null, so a caller can pass any
 * subset by name, and a no-argument instance has every field null.
 */
package com.calsarel.cricradio.domin.model.user_profile_data

data class UserProfileDetails(
    val countryCode: String? = null,
    val dob: String? = null,
    val dobString: String? = null,
    val email: String? = null,
    val gender: String? = null,
    val mobileNo: String? = null,
    val name: String? =null,
    val profileImage: String? = null,
    val referralJoin: String? = null,
    val updatedCountryCode: String? = null,
    val updatedMobileNo: String? = null,
    val userId: String? = null,
)
