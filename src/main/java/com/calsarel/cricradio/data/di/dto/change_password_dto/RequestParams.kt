/*
 * Holds the old and new password strings from the reply's requestParams key.
 */
package com.calsarel.cricradio.data.di.dto.change_password_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both default to null, so either key may be absent.
 */
@Serializable
data class RequestParams(
    @SerialName("newPassword")
    val newPassword: String? = null,
    @SerialName("oldPassword")
    val oldPassword: String? = null
)
