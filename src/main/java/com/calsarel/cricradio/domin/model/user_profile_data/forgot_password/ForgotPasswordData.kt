/*
 * Serializable pair of country code and mobile number, kept as two separate strings for
 * forgot-password data.
 */
package com.calsarel.cricradio.domin.model.user_profile_data.forgot_password

import kotlinx.serialization.Serializable

@Serializable
data class ForgotPasswordData(
    val countryCode: String,
    val mobileNo: String
)
