/*
 * Serializable error payload; both fields default to null, so missing keys still decode.
 */
package com.calsarel.cricradio.data.di.dto.delete_account

import kotlinx.serialization.Serializable

@Serializable
data class Error(
    val errorCode: String? = null,
    val responseMessage: String? = null
)
