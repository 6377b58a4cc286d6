/*
 * Carries a user's feedback contact details and text as a kotlinx-serializable data class.
 */
package com.calsarel.cricradio.domin.model.user_feedback

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so decoding succeeds when any key is missing.
 */
@Serializable
data class UserFeedbackBody(
    val countryCode: String? = null,
    val description: String? = null,
    val mobileNo: String? = null,
    val email: String? = null,
    val name: String? = null
)
