/*
 * Holds one user profile record decoded with kotlinx.serialization, where every property is
 * nullable and defaults to null, so a payload that leaves out any key still decodes and the
 * missing field reads as null.
 */
package com.calsarel.cricradio.data.di.dto.user_profile_response_dto.update_profile_response_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serialization plugin generates the serializer for this class, reading the JSON keys "_id"
 * into id and "__v" into v. Every other key must match its property name exactly, payemntIntent
 * included. socketId may be absent, null, or a list whose individual entries are null, so callers
 * must check both levels.
 */
@Serializable
data class UserProfile(
    val addByAdmin: Boolean? = null,
    val countryCode: String? = null,
    val couponId: String? = null,
    val createdAt: String? = null,
    val deviceId: String? = null,
    val deviceToken: String? = null,
    val deviceTypeId: Int? = null,
    val dob: String? = null,
    val dobString: String? = null,
    val email: String? = null,
    val emailOtp: String? = null,
    val extraPoint: Int? = null,
    val freePlanTaken: Boolean? = null,
    val gender: Int? = null,
    val handSet: String? = null,
    @SerialName("_id")
    val id: String? = null,
    val imei: String? = null,
    val isDeleted: Boolean? = null,
    val isVerified: Boolean? = null,
    val lastActiveTime: Int? = null,
    val location: String? = null,
    val mobileNo: String? = null,
    val mobileVersion: String? = null,
    val name: String? = null,
    val otp: String? = null,
    val payPalCustId: String? = null,
    val payemntIntent: String? = null,
    val paymentMode: Int? = null,
    val paypalPlanId: String? = null,
    val profileImage: String? = null,
    val quizPoints: Int? = null,
    val referralJoin: Int? = null,
    val referralPoints: Int? = null,
    val socialId: String? = null,
    val socialType: Int? = null,
    val socketId: List<String?>? = null,
    val status: Boolean? = null,
    val stripeCustId: String? = null,
    val stripePlanId: String? = null,
    val subscriptionId: String? = null,
    val topic: String? = null,
    val totalPoints: Int? = null,
    val uniqueCode: String? = null,
    val updatedAt: String? = null,
    val updatedCountryCode: String? = null,
    val updatedMobileNo: String? = null,
    val userType: Int? = null,
    @SerialName("__v")
    val v: Int? = null
)
