package com.calsarel.cricradio.data.di.dto.user_advertise

import kotlinx.serialization.Serializable

/** The advertising enquiry sent to /api/v1/advertisement/add. */
@Serializable
data class UserAdvertiseBody(
    val budget: Int? = null,
    val companyName: String? = null,
    val countryCode: String? = null,
    val description: String? = null,
    val emailId: String? = null,
    val mobile: String? = null,
    val name: String? = null
)
