/*
 * Wraps a status code and ResponseData; either one is null when the JSON omits it.
 */
package com.calsarel.cricradio.data.di.dto.account_dto.sync_guest_user

import kotlinx.serialization.Serializable

@Serializable
data class SyncGuestUserDto(

    val statusCode: String? = null,
    val responseData: ResponseData? = null

    )
