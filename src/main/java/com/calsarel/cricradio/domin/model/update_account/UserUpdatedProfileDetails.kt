/*
 * Carries a user's profile fields as a serializable value, keeping the mobile number and country
 * code apart from their updated counterparts.
 */
package com.calsarel.cricradio.domin.model.update_account

import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so decoding still succeeds when any key is missing from the
 * input.
 */
@Serializable
data class UserUpdatedProfileDetails(
    val countryCode: String? = null,
    val dob: String? = null,
    val dobString: String? = null,
    val email: String? = null,
    val gender: Int? = null,
    val mobileNo: String? = null,
    val name: String? = null,
    val referralJoin: String? = null,
    val updatedCountryCode: String? = null,
    val updatedMobileNo: String? = null
)
