/*
 * Serializable feedback request whose country code, description, email and name all default to
 * null.
 */
package com.calsarel.cricradio.domin.model.user_feedback

import kotlinx.serialization.Serializable

@Serializable
data class RequestParams(
    val countryCode: String? = null,
    val description: String? = null,
    val email: String? = null,
    val name: String? = null
)
