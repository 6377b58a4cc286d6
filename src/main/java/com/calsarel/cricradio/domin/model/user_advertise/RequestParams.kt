/*
 * Serializable request body holding the contact details, budget and description for an advertising
 * inquiry.
 */
package com.calsarel.cricradio.domin.model.user_advertise

import kotlinx.serialization.Serializable

/**
 * Null defaults let JSON that leaves out any of these keys still decode, with those fields set to
 * null.
 */
@Serializable
data class RequestParams(
    val budget: Int? = null,
    val companyName: String? = null,
    val countryCode: String? = null,
    val description: String? = null,
    val email: String? = null,
    val mobileNo: String? = null,
    val name: String? = null
)
