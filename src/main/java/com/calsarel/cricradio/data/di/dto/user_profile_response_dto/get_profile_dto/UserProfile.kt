/*
 * Holds one user's profile as decoded from JSON by kotlinx.serialization. Every property is
 * nullable and has a default, so a payload that omits any key still decodes, and absent keys are
 * left null. The one exception is socketId, which falls back to an empty list instead of null. The
 * JSON keys "_id" and "__v" are mapped onto the properties id and v.
 */
package com.calsarel.cricradio.data.di.dto.user_profile_response_dto.get_profile_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Keys are matched case-sensitively. This means deviceID and deviceId, and likewise deviceTypeID
 * and deviceTypeId, are separate properties. Each is filled only when the payload uses that exact
 * spelling.
 */
@Serializable
data class UserProfile(
    val addByAdmin: Boolean? = null,
    val countryCode: String? = null,
    val couponId: String? = null,
    val createdAt: String? = null,
    val deviceID: String? = null,
    val deviceId: String? = null,
    val deviceToken: String? = null,
    val deviceTypeID: String? = null,
    val deviceTypeId: String? = null,
    val dob: String? = null,
    val dobString: String? = null,
    val email: String? = null,
    val emailOtp: String? = null,
    val extraPoint: String? = null,
    val freePlanTaken: Boolean? = null,
    val gender: String? = null,
    val handSet: String? = null,
    @SerialName("_id")
    val id: String? = null,
    val imei: String? = null,
    val isDeleted: Boolean? = null,
    val isVerified: Boolean? = null,
    val lastActiveTime: String? = null,
    val location: String? = null,
    val mobileNo: String? = null,
    val mobileVersion: String? = null,
    val name: String? = null,
    val otp: String? = null,
    val payPalCustId: String? = null,
    val payemntIntent: String? = null,
    val paymentMode: String? = null,
    val paypalPlanId: String? = null,
    val profileImage: String? = null,
    val quizPoints: String? = null,
    val referralJoin: String? = null,
    val referralPoints: String? = null,
    val socialId: String? = null,
    val socialType: String? = null,
    val socketId: List<String>? = emptyList(),
    val status: Boolean? = null,
    val stripeCustId: String? = null,
    val stripePlanId: String? = null,
    val subscriptionId: String? = null,
    val topic: String? = null,
    val totalPoints: String? = null,
    val uniqueCode: String? = null,
    val updatedAt: String? = null,
    val updatedCountryCode: String? = null,
    val updatedMobileNo: String? = null,
    val userId: String? = null,
    val userType: String? = null,
    @SerialName("__v")
    val v: String? = null
)
