/*
 * Groups name, contact, password and device fields into one serializable value.
 */
package com.calsarel.cricradio.domin.model.account

import kotlinx.serialization.Serializable

/**
 * Each property defaults to an empty string, so fields absent from decoded input are left empty.
 */
@Serializable
data class CompleteSignData(
    val name: String = "",
    val countryCode: String = "",
    val handSet: String = "",
    val imei: String = "",
    val location: String = "",
    val mobileVersion: String = "",

    val mobileNo: String = "",
    val email: String = "",
    val password: String = "",

    val deviceToken: String = "",
    val deviceId: String = "",
    val deviceTypeId: String = "",
)
