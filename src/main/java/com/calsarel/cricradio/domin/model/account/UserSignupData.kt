/*
 * Carries a signup's mobile number and device details as one serializable value.
 */
package com.calsarel.cricradio.domin.model.account

import kotlinx.serialization.Serializable

/**
 * Because each field defaults to an empty string, decoding input that lacks a field still
 * succeeds.
 */
@Serializable
data class UserSignupData (
    val mobileNo: String = "",
    val countryCode: String = "",
    val mobileVersion: String = "",
    val deviceToken: String = "",
    val deviceId: String = "",
    val deviceTypeId: String = "",
    val location: String = "",
    val imei: String = "",
)
