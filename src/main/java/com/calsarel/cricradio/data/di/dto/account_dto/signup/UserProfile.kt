/*
 * Models a user-profile JSON object exchanged during signup as a kotlinx.serialization data class
 * whose properties mirror the payload's keys, so a decoder can fill it and callers can read fields
 * or copy it with changes.
 */
package com.calsarel.cricradio.data.di.dto.account_dto.signup

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is nullable with a null default, so a payload that omits any key still decodes,
 * and the missing field comes back as null. Callers must therefore null-check each value before
 * use. Under the default Json settings, which do not encode defaults, fields left at null are also
 * left out when the object is encoded. Each SerialName string must match the wire key exactly,
 * including "payemntIntent", "_id" and "__v". The Kotlin property names can be renamed without
 * changing the JSON, but editing a SerialName changes which key is read. The socketId list also
 * accepts null entries, so a JSON array such as ["a", null] decodes to a list containing null.
 */
@Serializable
data class UserProfile(

    @SerialName("email")
    val email: String? = null,
    @SerialName("mobileNo")
    val mobileNo: String? = null,
    @SerialName("countryCode")
    val countryCode: String? = null,
    @SerialName("gender")
    val gender: Int? = null,
    @SerialName("name")
    val name: String? = null,
    @SerialName("socialId")
    val socialId: String? = null,
    @SerialName("socialType")
    val socialType: Int? = null,
    @SerialName("dob")
    val dob: String? = null,
    @SerialName("dobString")
    val dobString: String? = null,
    @SerialName("profileImage")
    val profileImage: String? = null,
    @SerialName("deviceTypeId")
    val deviceTypeId: Int? = null,
    @SerialName("status")
    val status: Boolean? = null,
    @SerialName("isDeleted")
    val isDeleted: Boolean? = null,
    @SerialName("isVerified")
    val isVerified: Boolean? = null,
    @SerialName("otp")
    val otp: String? = null,
    @SerialName("emailOtp")
    val emailOtp: String? = null,
    @SerialName("updatedMobileNo")
    val updatedMobileNo: String? = null,
    @SerialName("updatedCountryCode")
    val updatedCountryCode: String? = null,
    @SerialName("socketId")
    val socketId: List<String?>? = null,
    @SerialName("payPalCustId")
    val payPalCustId: String? = null,
    @SerialName("stripeCustId")
    val stripeCustId: String? = null,
    @SerialName("paypalPlanId")
    val paypalPlanId: String? = null,
    @SerialName("stripePlanId")
    val stripePlanId: String? = null,
    @SerialName("payemntIntent")
    val payemntIntent: String? = null,
    @SerialName("couponId")
    val couponId: String? = null,
    @SerialName("subscriptionId")
    val subscriptionId: String? = null,
    @SerialName("topic")
    val topic: String? = null,
    @SerialName("uniqueCode")
    val uniqueCode: String? = null,
    @SerialName("totalPoints")
    val totalPoints: Int? = null,
    @SerialName("referralPoints")
    val referralPoints: Int? = null,
    @SerialName("quizPoints")
    val quizPoints: Int? = null,
    @SerialName("extraPoint")
    val extraPoint: Int? = null,
    @SerialName("referralJoin")
    val referralJoin: Int? = null,
    @SerialName("lastActiveTime")
    val lastActiveTime: Int? = null,
    @SerialName("handSet")
    val handSet: String? = null,
    @SerialName("imei")
    val imei: String? = null,
    @SerialName("mobileVersion")
    val mobileVersion: String? = null,
    @SerialName("freePlanTaken")
    val freePlanTaken: Boolean? = null,
    @SerialName("paymentMode")
    val paymentMode: Int? = null,
    @SerialName("addByAdmin")
    val addByAdmin: Boolean? = null,
    @SerialName("userType")
    val userType: Int? = null,
    @SerialName("otpRetries")
    val otpRetries: Int? = null,
    @SerialName("_id")
    val id: String? = null,
    @SerialName("deviceId")
    val deviceId: String? = null,
    @SerialName("createdAt")
    val createdAt: String? = null,
    @SerialName("updatedAt")
    val updatedAt: String? = null,
    @SerialName("__v")
    val v: Int? = null,
    @SerialName("deviceToken")
    val deviceToken: String? = null,
    @SerialName("referralCode")
    val referralCode: String? = null
    )
