/*
 * Serializable holder for a mobile number, its country code and an OTP, each defaulting to an
 * empty string.
 */
package com.calsarel.cricradio.domin.model.account

import kotlinx.serialization.Serializable

@Serializable
data class OTPData(
    val mobileNo: String = "",
    val otp: String = "",
    val countryCode:String =""
)
