/*
 * Serializable holder of the old and new password, both required and non-null.
 */
package com.calsarel.cricradio.domin.model.update_account

import kotlinx.serialization.Serializable

@Serializable
data class ChangePasswordData(
    val oldPassword: String,
    val newPassword: String,
)
