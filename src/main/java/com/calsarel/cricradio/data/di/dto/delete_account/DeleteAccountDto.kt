/*
 * Serializable response envelope whose four fields all default to null, so any omitted key still
 * decodes.
 */
package com.calsarel.cricradio.data.di.dto.delete_account

import kotlinx.serialization.Serializable

@Serializable
data class DeleteAccountDto(
    val statusCode: String? = null,
    val responseData: ResponseData? = null,
    val error: Error? = null,
    val time: String? = null
)
