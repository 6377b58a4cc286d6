/*
 * Serializable sign-in payload carrying mobile number, email, password, country code and device
 * details; every field defaults to an empty string.
 */
package com.calsarel.cricradio.domin.model.account

import kotlinx.serialization.Serializable

@Serializable
data class UserSignInData(
    val mobileNo: String = "",
    val email: String = "",
    val password: String = "",
    val deviceToken:String = "",
    val deviceId:String = "",
    val deviceTypeId:String = "",
    val countryCode:String ="",

)
