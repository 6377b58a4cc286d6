/*
 * Serializable reset-password data in which every field is nullable and defaults to null, so a
 * caller can fill in only the values it has.
 */
package com.calsarel.cricradio.domin.model.user_profile_data.reset_password

import kotlinx.serialization.Serializable

@Serializable
data class ResetPasswordData(
    val password: String? = null,
    val deviceToken: String? = null,
    val deviceId: String? = null,
    val deviceTypeId: String? = null,
    val otp:String? = null
)
