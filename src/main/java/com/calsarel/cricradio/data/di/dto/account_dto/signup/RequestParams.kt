/*
 * Carries the phone and device details of a signup request, every field optional and null unless
 * the caller sets it.
 */
package com.calsarel.cricradio.data.di.dto.account_dto.signup

import kotlinx.serialization.Serializable

/**
 * Lets kotlinx.serialization generate the converter that maps each property by its name.
 */
@Serializable
data class RequestParams(
    val mobileNo: String? = null,
    val countryCode: String? = null,
    val mobileVersion: String? = null,
    val deviceToken: String? = null,
    val deviceId: String? = null,
    val deviceTypeId: String? = null,
    val location: String? = null,
    val imei: String? = null,
)
